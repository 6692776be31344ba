package com.prinezo.constants;

/**
 * 与服务器约定的对应关系
 */
public enum FeedAction {
	/**
	 * The numbers in these comments run from 1 to 27, so each server value is ordinal() + 1. For
	 * example, Feed_Action_SMS has ordinal 6 and value 7. Keep this order.
	 */
	Feed_Action_URL, // 1打开一个web页面
	Feed_Action_MSG, // 2发一条私信
	Feed_Action_Post,
	// 3打开一个动态, 动态Id
	Feed_Action_Question,
	// 4打开一个问答，问答Id
	Feed_Action_Comment,
	// 5打开一个回复，回复Id
	Feed_Action_Quote, // 6打开一个引用，引用Id
	Feed_Action_SMS, // 7打开私信
	Feed_Action_SMSCenter, // 8打开私信中心
	Feed_Action_NotifCenter, // 9打开通知中心
	Feed_Action_Flower, // 10楼花
	Feed_Action_Shop, // 11商城页面
	Feed_Action_Friend_Invite, // 12好友请求通知
	Feed_Action_Friend_Accept, // 13好友接受请求通知
	Feed_Action_Friend_Reject, // 14好友拒绝请求通知
	Feed_Action_Friend_Delete, // 15好友删除请求通知
	Feed_Action_Friend_Joinin, // 16亲友加入应用通知
	Feed_Action_Comment_Feed, // 17对某条动态评论以及赞等等
	Feed_Action_Birthday_Friend, // 18已加入应用的亲友生日提醒
	Feed_Action_HomePage, // 19进入这个用户的首页面，加入应用时间
	Feed_Action_VistHome, // 20谁访问了我的时间，auther为访问者
	Feed_Action_Feed, // 21动态
	Feed_Action_Group, // 22小组右上角图片点击进入小组详情
	Feed_Action_TaoBao_URL, // 23淘宝小女孩或者女商品代码,json_abstract中为路径代码
	Feed_Action_ErShou_FB, // 24二手买卖粉笔
	Feed_Action_ErShou_PL, // 25二手买卖评论
	Feed_Action_Cute_Competition, // 26新版萌娃大赛 
	Feed_Action_Feed_Response;// 27回复某人在动态中的回复
}
