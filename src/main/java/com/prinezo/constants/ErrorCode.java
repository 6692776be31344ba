/*
 * Enumerates the application's error conditions and pairs each error constant with the Android
 * string resource holding its message, grouping them into sections by marker constants whose code
 * is 0. ErrorSection refers to the eleven markers MB_ERRCODE_SECTION_0 through
 * MB_ERRCODE_SECTION_10, so the errors in a section are exactly the constants declared after its
 * marker and before the next one. Because that grouping rests only on declaration order,
 * inserting, removing or moving a constant changes section membership and every later ordinal(),
 * which any lookup by position depends on.
 */
package com.prinezo.constants;

import com.prinezo.R;

/**
 * MMBAll error or histroy code.
 * 
 */
public enum ErrorCode {

	/** Section0: Application ErrorCode */
	MB_ERRCODE_SECTION_0(0), // 通用错误区域
	/**
	 * Constants up to MB_ERRCODE_SECTION_1 form the client section; each passes an R.string id, so
	 * getCode yields the message resource directly rather than a numeric error number.
	 */
	MB_JSONPARSE_ERR(R.string.MB_JSONPARSE_ERR), // 客户端本地jsonparser发生错误
	MB_HTTP_ERR(R.string.MB_HTTP_ERR), // 客户端网络错误，联系服务器无法完成
	/**
	 * This is still a client-section entry despite its name, because it is declared before the
	 * section 1 marker.
	 */
	MB_SERVER_TOKEN_ERROR(R.string.MB_SERVER_TOKEN_ERROR),

	/** Section1: Server ErrorCode */
	MB_ERRCODE_SECTION_1(0), // 通用服务器错误开始

	/**
	 * The only non-marker constant with code 0, so a zero from getCode cannot by itself tell
	 * success from a section marker.
	 */
	MB_Server_All_OK(0),

	/** Section2: Pubic Server ErrorCode */
	MB_ERRCODE_SECTION_2(0), MB_SERVER_ENCODE_ERROR(
			R.string.MB_SERVER_ENCODE_ERROR), MB_THRID_TOKEN_ERROR(
					R.string.MB_THRID_TOKEN_ERROR), MB_LOGIN_NAME_ERROR(
							R.string.MB_LOGIN_NAME_ERROR), MB_LOGIN_PASSWORD_ERROR(
									R.string.MB_LOGIN_PASSWORD_ERROR), MB_MMIDNULL_ERROR(
											R.string.MB_MMIDNULL_ERROR), MB_REMLOGIN_ERROR(
													R.string.MB_REMLOGIN_ERROR), MB_MODIFYSELF_ERROR(
															R.string.MB_MODIFYSELF_ERROR), MB_MODIFYSELF_THREE(
																	R.string.MB_MODIFYSELF_THREE), MB_FINDPSWD_THREE(
																			R.string.MB_FINDPSWD_THREE),
	// Group begin
	MB_ERRCODE_SECTION_3(0), MB_GROUPNOTFOUND_ERROR(
			R.string.MB_GROUPNOTFOUND_ERROR), MB_GROUPNOTIN_ERROR(
					R.string.MB_GROUPNOTIN_ERROR), MB_GROUPPOST_ERROR(
							R.string.MB_GROUPPOST_ERROR), MB_UPPOST_ERROR(
									R.string.MB_UPPOST_ERROR), MB_GROUPMEMBERFULL_ERROR(
											R.string.MB_GROUPMEMBERFULL_ERROR), MB_GROUPMYFULL_ERROR(
													R.string.MB_GROUPMYFULL_ERROR), MB_ERRCODE_SECTION_4(
															0), MB_SERVER_POSTS_NULL(
																	R.string.MB_SERVER_POSTS_NULL), MB_SERVER_ANSWERNULL(
																			R.string.MB_SERVER_ANSWERNULL), MB_SERVER_OVERNUMBER(
																					R.string.MB_SERVER_OVERNUMBER), MB_SERVER_VOTESELFERROR(
																							R.string.MB_SERVER_VOTESELFERROR), MB_SERVER_VOTERETERROR(
																									R.string.MB_SERVER_VOTERETERROR), MB_SERVER_VOTERFULL(
																											R.string.MB_SERVER_VOTERFULL), MB_SERVER_COLLETED(
																													R.string.MB_SERVER_COLLETED), MB_SERVER_DINGSELF(
																															R.string.MB_SERVER_DINGSELF), MB_SERVER_DINGED(
																																	R.string.MB_SERVER_DINGED), MB_SERVER_CANOTREAD(
																																			R.string.MB_SERVER_NO_READ), MB_SERVER_SHARETAOBAO(
																																					R.string.MB_SERVER_SHARETAOBAO), MB_SERVER_COLLECTIONTAOBAO(
																																							R.string.MB_SERVER_COLLETCTIONTAOBAO), MB_SERVER_ANSWERED(
																																									R.string.MB_SERVER_ANSWERED), MB_SERVER_DELPOSTNO(
																																											R.string.MB_SERVER_DELPOSTNO), MB_SERVER_POSTHAVECOMM(
																																													R.string.MB_SERVER_POSTCOMM), CLIENT_ERROR_SAME_REPLY(
																																															R.string.MB_CLIENT_ERROR_SAME_REPLY), CLIENT_ERROR_TOOFAST_REPLY(
																																																	R.string.MB_CLIENT_ERROR_TOOFAST_REPLY), MB_ERRCODE_SECTION_5(
																																																			0), MB_SERVER_VOTEERROR(
																																																					R.string.MB_SERVER_VOTEERROR), MB_SERVER_NOSHIP(
																																																							R.string.MB_SERVER_NOSHIP), MB_SERVER_BABYNULL(
																																																									R.string.MB_SERVER_BABYNULL), MB_ERRCODE_SECTION_6(
																																																											0), MB_SERVER_LETESELFERROR(
																																																													R.string.MB_SERVER_LETESELFERROR), MB_SERVER_LETERSHARE(
																																																															R.string.MB_SERVER_LETERSHARE), MB_ERRCODE_SECTION_7(
																																																																	0), MB_SERVER_OUTOFCOUNT(
																																																																			R.string.MB_SERVER_OUTOFCOUNT), MB_SERVER_OUTOFCOUNTMY(
																																																																					R.string.MB_SERVER_OUTOFCOUNTMY), 
																																																																					/**
																																																																					 * Like every marker, this one is a real enum
																																																																					 * constant returned by values() and valueOf
																																																																					 * alongside the errors, so code that iterates all
																																																																					 * constants and wants only errors needs to skip
																																																																					 * entries whose code is 0.
																																																																					 */
																																																																					MB_ERRCODE_SECTION_8(
																																																																							0), MB_SERVER_FEEDNULL(
																																																																									R.string.MB_SERVER_FEEDNULL), MB_SERVER_FEEDNULLSELF(
																																																																											R.string.MB_SERVER_FEEDNULLSELF), MB_ERRCODE_SECTION_9(
																																																																													0), MB_SERVER_NOMENGZHAO(
																																																																															R.string.MB_SERVER_NOMENGZHAO), MB_SERVER_UPMENGERROR(
																																																																																	R.string.MB_SERVER_UPMENGERROR), MB_SERVER_PICDATE(
																																																																																			R.string.MB_SERVER_PICDATE), MB_ERRCODE_SECTION_10(
																																																																																					0), MB_SERVER_TRADE_ITEMNULL(
																																																																																							R.string.MB_SERVER_TRADE_ITEMNULL), MB_SERVER_TRADE_ITEM_NORIGHT(
																																																																																									R.string.MB_SERVER_TRADE_ITEM_RIGUNRe), MB_SERVER_TRADE_ITEM_NOEDIT(
																																																																																											R.string.MB_SERVER_TRADE_ITEM_NOEDIT);

	/**
	 * Holds either an R.string resource id or 0; only the constructor assigns it.
	 */
	private int code;

	/**
	 * Sets the code.
	 * 
	 * @param errCode
	 *            the new code
	 */
	private ErrorCode(int errCode) {
		// Every constant passes either 0 or an R.string field, so the stored value is fixed when
		// the enum class initialises.
		code = errCode;
	}

	/**
	 * Gets the code.
	 * 
	 * @return the code
	 */
	public final int getCode() {
		// Android never issues 0 as a resource id, so a caller should test for 0 before passing
		// the result to a string lookup; that excludes the markers and MB_Server_All_OK.
		return code;
	}
}
