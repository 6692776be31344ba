package com.prinezo.constants;

/**
 * API REST Path/Endpoint.
 */
public enum ApiEndpoint {

	/**
	 * 检查升级
	 */
	MMB_UPDATE("update/android.json"),

	/**
	 * 微信注册
	 */
	MMB_SIGNIN("mmbsignin"),

	/**
	 * 图片上传获得七牛tk
	 */
	MMB_QINIUTOKEN("mmbqiniutk"),

	/**
	 * 上传个推Id, plat
	 */
	MMB_PUSH("mmbpush"),

	/**
	 * 注册账号，这里面包含了登陆，MMBREG
	 */
	MMB_REGISTER("mmbregister"),

	/**
	 * 登陆系统, MMBLOG
	 */
	MMB_LOGIN("mmblogin"),

	/**
	 * 获取用户信息
	 */
	MMB_USERINFO("mmbuserinfo"),

	/**
	 * 登出系统，MMBLOO
	 */
	MMB_LOGOUT("mmblogout"),

	/**
	 * 提交反馈的提示信息
	 */
	MMB_NOTIFWRONG("mmbnotifwrong"),

	/**
	 * 推荐应用信息
	 */
	MMB_SUGGESTAPP("mmbsuggestapp"),

	/**
	 * 修改自己的信息，MMBMOD
	 */
	MMB_MODIFY("mmbmodify"),

	/**
	 * 修改自己的信息，MMBMOD
	 */
	MMB_MODIFY220("mmbmodify220"),

	/**
	 * 更新用户的背景图片
	 */
	MMB_UPCOVER("mmbupcover"),

	/**
	 * 获取Group下的 Post 列表，MMBLPL Group Page ID 0 Last News 需要登陆
	 */
	MMB_GROUPPOSTLIST("mmbgrouppostlist"),

	/**
	 * 提交一个Post在一个Group中 MMBPST
	 */
	MMB_POSTONE("mmbpostone"),

	/**
	 * 提交一个问题,MMBQES
	 */
	MMB_QUESONE("mmbquesone"),

	/**
	 * 回复一个Note在一个Post下 MMBNTE
	 */
	MMB_RSPNOTES("mmbrepost"),

	/**
	 * 给某个帖子赠送楼花
	 */
	MMB_GIVEFLOWER("mmbgiveflower"),

	/**
	 * 对一个instant收藏一个Post
	 */
	MMB_COLLPOST("mmbcollpost"),

	/**
	 * 对一个instant删除收藏的Post
	 */
	MMB_DELCOLLPOST("mmbdelcollpost"),

	/**
	 * 对一个Question投未打赏票Lucky+-1
	 */
	MMB_QUESDING("mmbquesding"),

	/**
	 * 修改自己的一个Note
	 */
	MMB_UPNOTES("mmbuppost"),

	/**
	 * 删除一个Note
	 */
	MMB_DELNOTES("mmbdelrepost"),

	/**
	 * 发送一封Letter
	 */
	MMB_SENDLETTER("mmbsendletter"),

	/**
	 * 获得一封最新的Letter
	 */
	MMB_RECVLETTER("mmbrecvpicletter"),

	/**
	 * 删除一封Letter
	 */
	MMB_DELLETTER("mmbdelletter"),

	/**
	 * 处理一个指定的Notification
	 */
	MMB_HANDLENOTIF("mmbhandlenotif"),

	/**
	 * 获取所有的Notification
	 */
	MMB_RECNOTIF("mmbrecnotif"),

	/**
	 * 搜索文章或者是回复 public:0 handle:-1 all_type:0 post:1 reply:2
	 */
	MMB_SEARCHPOSTLIST("mmbsearchpostlist"),

	/**
	 * 获取自己提交的所有Post ID Last auth Auth:1
	 */
	MMB_MYPOST("mmbmypost"),

	/**
	 * 获取所有自己提交的Quetion ID Last auth Auth:1
	 */
	MMB_MYREPOST("mmbmyrepost"),

	/**
	 * 获取自己赞过的所有的Post ID Last auth Auth:1
	 */
	MMB_MYCOLLPOST("mmbmycollpost"),

	/**
	 * 获取自己看过的最新120个的Post auth:1 ID Last
	 */
	MMB_MYVIEWPOST("mmbmyviewpost"),

	/**
	 * 提交反馈意见 auth:1 feedback eg last
	 */
	MMB_FEEDBACK("mmbfeedback"),

	/**
	 * 获得国内大图的列表 get out
	 */
	MMB_HOMELARGEPOSTLIST("mmbhomepostlist"),

	/**
	 * 获得国内小图的列表 get out
	 */
	MMB_HOMESMALLPOSTLIST("mmbhomesmallpostlist"),

	/**
	 * 便秘后的参加或者是投票 joint:POST like:POST
	 */
	MMB_ACTIVITYTODAY("mmbactivitytoday"),

	/**
	 * 宝贝选拔 urlArg:activityid auth:1
	 */
	MMB_ACTIVITYVOTE("mmbactivityvote"),

	/**
	 * 获得相应活动的宝宝列表 mmbvocationlist eg urlArg:FEED ID
	 */
	MMB_VOCATIONLIST("mmbvocationlist"),

	/**
	 * 今日记录的PK投票 urlArg:activityID urlArg:voterId urlArg:posterId
	 * urlArg:voted
	 */
	MMB_ACTIVITYPK("mmbactivitypk"),

	/**
	 * 今日记录的评论 urlArg:activityID urlArg:postId urlArg:comment
	 */
	MMB_COMMACTITY("mmbcommactity"),

	/**
	 * 获得自己的一张图片的具体内容 urlArg:activityID urlArg:postId mmbactityone pic
	 */
	MMB_ACTITYONE("mmbactityone"),

	/**
	 * 宝宝具体的成长的相关信息，最终的是体检信息 mmbupdiary auth:1 urlArg:diaryid urlArg:content
	 */
	MMB_UPDIARY("mmbupdiary"),

	/**
	 * 对于最新的一篇日记下提交一个词语 auth:1 urlArg:diaryid urlArg:repfeed urlArg:touid
	 */
	MMB_REPFEED("mmbrepfeed"),

	/**
	 * 获得一个日记的详细信息 urlArg:diaryid auth:1 mmbfeedone
	 */
	MMB_FEEDONE("mmbfeedone"),

	/**
	 * 获得应用内的图片 /post/date
	 */
	MMB_HOMEDIARY("mmbhomediary"),

	/**
	 * 获得非应用内的用户信息 sina + qq/post/date
	 */
	MMB_FEEDWEIBO("mmbfeedweibo"),

	/**
	 * 删除一条微博和日记 urlArg:diaryid
	 */
	MMB_DELFEED("mmbdelfeed"),

	/**
	 * 点赞 urlArg:diaryid
	 */
	MMB_FEEDUP("mmbfeedfup210"),

	/**
	 * 取消赞 urlArg:diaryid
	 */
	MMB_FEEDDOWN("mmbfeedfdown210"),

	/**
	 * 获取所有好友列表信息
	 */
	MMB_USERFRIENDS("mmbuserfriends"),

	/**
	 * 好友邀请 mmbuserfdinvite auth:1 urlArg:fromuid urlArg:touid urlArg:message
	 */
	MMB_USERFDINVITE("mmbuserfdinvite"),

	/**
	 * 好友邀请处理 mmbuserfdhandle auth:1 urlArg:handle urlArg:fromuid
	 * urlArg:touid urlArg:message
	 */
	MMB_USERFDHANDLE("mmbuserfdhandle"),

	/**
	 * 获取所有的关系图，算法完成 mmbuserrelation auth:1 urlArg:withuid
	 */
	MMB_USERRELATION("mmbuserrelation"),

	/**
	 * 获取相似的妈妈 mmbsuggestmama auth:1
	 */
	MMB_SUGGESTMAMA("mmbsuggestmama"),

	/**
	 * 取消好友关系 urlArg:touid
	 */
	MMB_USERFRIDEL("mmbuserfridel"),

	/**
	 * 获取通讯录 mmbpubfriends post urlArg:Array urlArg:arg
	 */
	MMB_PUBFRIENDS("mmbpubfriends"),

	/**
	 * 搜索相关联系人 pic urlArg:key
	 */
	MMB_SEARCHMF("mmbsearchmf"),

	/**
	 * 获得微博的地区信息 pic
	 */
	MMB_SEARCHAREA("mmbsearcharea"),

	/**
	 * Type: 1: qq , 2:sina. FriendIds
	 */
	MMB_SEARCHOATH("mmbsearchoath"),

	/**
	 * Msg Type: 1: qq , 2:sina. FriendIds
	 */
	MMB_SENDWEIBO("mmbsendweibo"),

	/**
	 * public squareGrpMsg
	 */
	MMB_GROUPSQUARE("mmbgroupsquare"),

	/**
	 * Last search
	 */
	MMB_GROUPSEARCH("mmbgroupsearch"),

	/**
	 * gid jointime
	 */
	MMB_GROUPJOIN("mmbgroupjoin"),

	/**
	 * gid
	 */
	MMB_GROUPSHOW("mmbgroupshow"),

	/**
	 * Weight Height length
	 */
	MMB_UPRECORD("mmbuprecord"),

	/**
	 * public recordDay
	 */
	MMB_RECORDDAY("mmbrecordday"),

	/**
	 * Operation MedicineName
	 */
	MMB_OPRECORD("mmboprecord"),

	/**
	 * Micro Content
	 */
	MMB_MAMARECORD("mmbmamarecord"),

	/**
	 * int pic
	 */
	MMB_RECORDBABY("mmbrecordbaby"),

	/**
	 * Nick Birthday int Sex
	 */
	MMB_MODIFYBABY("mmbmodifybaby"),

	/**
	 * mmbtaobaoitemlist urlArg:0 last
	 */
	MMB_TAOBAOITEMLIST("mmbtaobaoitemlist"),

	/**
	 * mmbtaobaokeylist urlArg array
	 */
	MMB_TAOBAOKEYLIST("mmbtaobaokeylist"),

	/**
	 * Last operateID operateTagID
	 */
	MMB_OPERATETAOBAO("mmboperatetaobao"),

	/**
	 * auth: 1 park: 1 CourseType: 1:Twitter; 2:Hearlthy courseType tagId
	 */
	MMB_OPERATEITEMS("mmboperateitems"),

	/**
	 * key
	 */
	MMB_TAOBAOSEARCH("mmbtaobaosearch"),

	/**
	 * Last search
	 */
	MMB_SEARCHITEM("mmbsearchitem"),

	/**
	 * 确认答案，成功值为1，失败值为0
	 */
	MMB_ANSONE("mmbansone"),

	/**
	 * 当日的话题 mmbgrouppostday timedate
	 */
	MMB_GROUP_POSTDAY("mmbgrouppostday"),

	/**
	 * 重设密码 mmb_password_reset email security
	 */
	MMB_PASSWORD_RESET("mmbmailpwd");

	/**
	 * Holds a path fragment with no leading slash. MMB_UPDATE is the only one with a subdirectory
	 * and a .json extension. The field is assigned only in the constructor.
	 */
	private String path;

	/**
	 * Paths are not derived from constant names, and several differ from them: MMB_RSPNOTES is
	 * mmbrepost, MMB_UPNOTES is mmbuppost, MMB_RECVLETTER is mmbrecvpicletter,
	 * MMB_HOMELARGEPOSTLIST is mmbhomepostlist, and MMB_PASSWORD_RESET is mmbmailpwd. Numeric
	 * suffixes are part of the path, so MMB_MODIFY and MMB_MODIFY220 reach different endpoints, as
	 * do MMB_FEEDUP (mmbfeedfup210) and MMB_FEEDDOWN (mmbfeedfdown210). When matching a request,
	 * look up the string, not the constant name.
	 */
	private ApiEndpoint(String pathArg) {
		this.path = pathArg;
	}

	/**
	 * Returns the declared string unchanged, with no trimming, encoding or prefixing. Any
	 * character inside a declared path, including whitespace, reaches the caller as written.
	 */
	public final String getPath() {
		return this.path;
	}

}
