package com.prinezo.decoder;

/**
 * 用户之间的关系标识符，简洁明了 .<br/>
 */
public enum RelationType {

	/**
	 * 没有关系
	 */
	NO_RELATION,
	
	/**
	 * 已经建立好友关系
	 */
	FRIENDSHIP, 
	
	/**
	 * 已经向其发送过请求
	 */
	REQUESTED_RELATION, 
	
	/**
	 * 其已经向自己发送过请求
	 */
	RESPONSE_RELATION;
}
