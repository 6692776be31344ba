/*
 * Names the statistics events the app can report, each constant paired with a Chinese label
 * describing the action. The events cover login and registration, home and square browsing, topic
 * filters, post detail menu actions, friend search and requests, private messages and settings
 * pages. Constants are grouped by screen.
 */
package com.prinezo;

public enum StatEvent {
	LOGIN_SUCCESS("登录成功"),
	
	VIEW_HOME("访问首页"),
	
	VIEW_HOME_ALL("首页全部"),
	VIEW_HOME_MICRO_DIARY("首页微日记"),
	VIEW_HOME_BANG("首页帮中动态"),
	
	INVITE_FRIEND("申请好友"),
	REFUSE_FRIEND_RELATION("拒绝加好友"),
	
	/**
	 * Actions from the home screen's quick menu.
	 */
	HOME_QUICK_MENU_REFRESH("首页菜单-刷新"),
	HOME_QUICK_MENU_TEXTDIARY("首页菜单-微文本日记"),
	HOME_QUICK_MENU_IMAGEDIARY("首页菜单-微图片日记"),
	
	SQUARE_COMPLEX_MODE("广场图文并茂模式下浏览"),
	SQUARE_SIMPLE_MODE("广场纯文字模式下浏览"),
	SQUARE_SIMPLE_MODE_ALL_BANG("纯文字模式下根据帮检索"),
	
	SQUARE_TOPIC_ALL("所有话题"),
	SQUARE_TOPIC_MAMA("妈妈话题"),
	SQUARE_TOPIC_BABY("宝宝话题 "),
	SQUARE_TOPIC_SEX("两性情感"),
	SQUARE_TOPIC_PREGNANT_WOMAN("孕妇妈妈"),
	SQUARE_TOPIC_BAGUA("闲聊八卦"),
	SQUARE_TOPIC_SHOPPING("购物推荐"),
	
	SQUARE_VIEW_POST_DETAIL("浏览普通帖"),
	SQUARE_VIEW_QUESTION_DETAIL("浏览问题贴"),
	
	SQUARE_QUICK_MENU_REFRESH("广场菜单-刷新"),
	SQUARE_QUICK_MENU_POST("广场菜单-发普通帖"),
	SQUARE_QUICK_MENU_QUESTION("广场菜单-发问题帖"),
	
	/**
	 * Actions from the post detail menu, one per menu entry.
	 */
	SQUARE_POST_DETAIL_MENU_REFRESH("贴详情-刷新"),
	SQUARE_POST_DETAIL_MENU_COLLECT("贴详情-收藏"),
	SQUARE_POST_DETAIL_MENU_GODOWN("贴详情-键到底"),
	SQUARE_POST_DETAIL_MENU_REPLY("贴详情-回复"),
	SQUARE_POST_DETAIL_MENU_REFRENCE("贴详情-引用"),
	SQUARE_POST_DETAIL_MENU_FOWARD("贴详情-转发"),
	SQUARE_POST_DETAIL_MENU_FLOWER("贴详情-送花"),
	SQUARE_POST_DETAIL_MENU_SMS("贴详情-私信"),
	SQUARE_POST_DETAIL_MENU_DELETE("贴详情-删除"),
	SQUARE_POST_DETAIL_MENU_VOTE("贴详情-投票"),
	SQUARE_POST_DETAIL_MENU_COMMENT("贴详情-评论"),
	
	VIEW_FIREND_LIST("查看好友列表"),
	REGISTER_SUCCESS("注册成功"),
	
	MORE_VIEW("浏览更多页面"),
	
	MY_VIEW("浏览我的"),
	MY_VIEW_TO_MICRDIARY("我的页面微日记"),
	MY_VIEW_TO_COLLECT("我的页面收藏"),
	MY_VIEW_TO_FRIEND("我的页面好友"),
	MY_VIEW_TO_MY_POST("我的页面我的帖子"),
	MY_VIEW_TO_MY_REPLY("我的页面回复"),
	MY_VIEW_TO_MY_BROWSED("我的页面浏览过的"),
	MY_VIEW_TO_MYBANG("我的页面我的帮"),
	
	/**
	 * Friend search page visits, the search methods and adding a found friend.
	 */
	SEARCHFRIEND_VIEW("浏览查询好友页面"),
	SEARCHFRIEND_BY_KEYWORD("按关键字查询好友"),
	SEARCHFRIEND_BY_NEARBY("按附近查询好友"),
	SEARCHFRIEND_BY_CONTACT("按附近查询好友"),
	SEARCHFRIEND_BY_SINA("按附近查询好友"),
	SEARCHFRIEND_ADD_FRIEND("主动查找并加好友行为"),
	
	SEND_SMS("发送私信行为"),
	SEND_SMS_SUCCESS("发送私信成功"),
	
	QA("问题与回答"),
	SUGESS("反馈建议"),
	CLEAR("清理缓存"),
	SETTING_ACCOUNT("设置账号"),
	AGREE_FRIEND_RELATION("同意加好友");
	
	StatEvent(String name) {}
}
