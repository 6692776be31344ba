package com.prinezo.constants;

/**
 * 约定与服务器端如果返回相同的数据列表，那么使用如下的key,key每次更新基本不变
 */
public final class ResponseKeys {

	/**
	 * 动态存在的Key
	 */
	public static String feedListKey = "feedlist";

	/**
	 * 被删除动态列表Key
	 */
	public static String delListKey = "dellist";

	/**
	 * 动态结尾标示key
	 */
	public static String endFlagKey = "endflag";

	/**
	 * 约定与服务器端如果返回相同的数据列表，那么使用如下的key,key每次更新基本不变
	 * 列表中需要提取的字段
	 */
	public static String listKey = "list";

	/**
	 * 约定与服务器端如果返回相同的数据列表，那么使用如下的key,key每次更新基本不变
	 * 列表中需要提取的字段--page相关
	 */
	public static String pageCountKey = "pageCount";

	/**
	 * 替代的列表key
	 */
	public static String listKeyAlt = "list";

	/**
	 * 替代的列表页面数目
	 */
	public static String pageCountAlt = "pageCount";

	/**
	 * 约定与服务器端如果返回相同的数据列表，那么使用如下的key,key每次更新基本不变
	 * 消息回复列表PageNo.
	 */
	public static String replyPageKey = "p_r";

	/**
	 * 约定与服务器端如果返回相同的数据列表，那么使用如下的key,key每次更新基本不变
	 * 消息下一个PageNo.
	 */
	public static String nextPageKey = "p_n";

	/**
	 * 约定与服务器端如果返回相同的数据列表，那么使用如下的key,key每次更新基本不变
	 * 消息回复数Key
	 */
	public static String replyCountKey = "p_rc";

	/**
	 * 约定与服务器端如果返回相同的数据列表，那么使用如下的key,key每次更新基本不变
	 * 动态Id
	 */
	public static String idKey = "p_i";

	/**
	 * 约定与服务器端如果返回相同的数据列表，那么使用如下的key,key每次更新基本不变
	 * Feed类别
	 */
	public static String typeKey = "p_t";

	/**
	 * 替代的列表Key
	 */
	public static String listKeyTwo = "list";

	/**
	 * 替代的列表页面数目
	 */
	public static String pageCountTwo = "pageCount";

	/**
	 * 替代的消息回复页码Key
	 */
	public static String nextPageKeyAlt = "p_n";

	/**
	 * 替代的消息回复数Key
	 */
	public static String replyCountAlt = "p_rc";

	/**
	 * 替代的消息Id的Key
	 */
	public static String idKeyAlt = "p_i";

	/**
	 * 替代的频道type的Key
	 */
	public static String typeKeyAlt = "p_t";

	/**
	 * 好友申请列表好友状态Key
	 */
	public static String friendStatusKey = "f_s";

	/**
	 * 好友申请名称Key.
	 */
	public static String friendNameKey = "f_n";

	/**
	 * 好友个人签名信息Key.
	 */
	public static String friendMessageKey = "f_m";

	/**
	 * 约定与服务器端如果返回相同的数据列表，那么使用如下的key,key每次更新基本不变
	 * 中奖名单等列表。
	 */
	public static String listKeyThree = "list";

	/**
	 * 亲朋好友页数key
	 */
	public static String pageCntKey = "page_cnt";

	/**
	 * 亲友列表个数
	 */
	public static String listSizeKey = "list_size";
}
