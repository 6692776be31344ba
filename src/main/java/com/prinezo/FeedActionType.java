/*
 * Lists the kinds of action a feed entry can carry, one constant per kind. values() and ordinal()
 * follow the order declared here, so inserting a constant shifts the ordinals of every constant
 * after it.
 */
package com.prinezo;

public enum FeedActionType {
	Feed_Action_URL,
	Feed_Action_MSG,
	Feed_Action_Post,
	Feed_Action_Question,
	Feed_Action_Comment,
	Feed_Action_Quote,
	Feed_Action_SMS,
	Feed_Action_SMSCenter,
	Feed_Action_NotifCenter,
	Feed_Action_Flower,
	Feed_Action_Shop,
	Feed_Action_Friend_Invite,
	Feed_Action_Friend_Accept,
	Feed_Action_Friend_Reject,
	Feed_Action_Friend_Delete,
	Feed_Action_Friend_Joinin,
	Feed_Action_Comment_Feed,
	Feed_Action_Birthday_Friend,
	Feed_Action_HomePage,
	Feed_Action_VistHome,
	Feed_Action_Feed,
	Feed_Action_Group,
	Feed_Action_TaoBao_URL,
	Feed_Action_ErShou_FB,
	Feed_Action_ErShou_PL,
	Feed_Action_Cute_Competition,
	Feed_Action_Feed_Response,
}
