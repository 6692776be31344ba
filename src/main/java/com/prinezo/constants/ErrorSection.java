package com.prinezo.constants;

/**
 * 错误代码本地化段落 Section000位客户端错误，100为服务器错误
 */
public enum ErrorSection {
	// Section 0: Client reserve.
	MB_ERRCODE_SECTION_000(ErrorCode.MB_ERRCODE_SECTION_0),
	// Section 100: Server reserve.
	MB_ERRCODE_SECTION_100(ErrorCode.MB_ERRCODE_SECTION_1),
	// Section 200: pubic section
	MB_ERRCODE_SECTION_200(ErrorCode.MB_ERRCODE_SECTION_2),
	// Section 300: Group section
	MB_ERRCODE_SECTION_300(ErrorCode.MB_ERRCODE_SECTION_3),
	// Section 400: post section
	MB_ERRCODE_SECTION_400(ErrorCode.MB_ERRCODE_SECTION_4),
	// Section 500:shop section
	MB_ERRCODE_SECTION_500(ErrorCode.MB_ERRCODE_SECTION_5),
	// Section 600:letter section
	MB_ERRCODE_SECTION_600(ErrorCode.MB_ERRCODE_SECTION_6),
	// Section 700:activity section
	MB_ERRCODE_SECTION_700(ErrorCode.MB_ERRCODE_SECTION_7),
	// Section 800: feed section
	MB_ERRCODE_SECTION_800(ErrorCode.MB_ERRCODE_SECTION_8),
	// Section 900: Friend detail.
	MB_ERRCODE_SECTION_900(ErrorCode.MB_ERRCODE_SECTION_9),
	// Section 1000 : Trade section
	MB_ERRCODE_SECTION_1000(ErrorCode.MB_ERRCODE_SECTION_10);
	;

	/**
	 * Each section points to exactly one marker constant in ErrorCode, so adding a section means
	 * changing both enums.
	 */
	private ErrorCode sectionCode;

	private ErrorSection(ErrorCode sCode) {
		sectionCode = sCode;
	}

	/**
	 * Returns the ErrorCode marker that opens this section. The number in the name maps to the
	 * marker index; for example, 300 pairs with MB_ERRCODE_SECTION_3.
	 */
	public final ErrorCode getSectionCode() {
		return sectionCode;
	}

}
