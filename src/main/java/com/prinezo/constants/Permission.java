/*
 * Lists feed, friend, notice, district and SMS read/write permissions as plain constants with no
 * attached data, so only name and ordinal identify them.
 */
package com.prinezo.constants;

/**
 * 权限枚举.
 */
public enum Permission {

	Feed_Write, Feed_Read, FeedSmile_Write, FeedRsp_Write, Friend_Write,
	Friend_Read, Notice_Read_All, Notice_Read_New, Notice_Write,
	Notice_Marked_All, Notice_Marked_ById, Notice_Del_All,
	District_Names_Read, District_District_List, SMS_Last_List_Read,
	SMS_Chat_Record_Read, SMS_Newest_SMSID_Read, SMS_SMS_Write,
	SMS_Clear_IsNew_Flag, SMS_Del, SMS_SMSID_LIST_READ,
	FriendRelation_Wirte, FriendRelation_Read;

}
