/*
 * Topic categories, each with a code string and a display label. Codes do not follow declaration
 * order, so ordinal() is no substitute for getCode(): Topic_LOVE_SEX has ordinal 3 but code "4".
 */
package com.prinezo;

public enum TopicType {

	Topic_All("0", "全部话题"),
	Topic_FASHION_MOTHER("1", "时尚辣妈"),
	Topic_BABY_GROW("2", "宝宝成长"),
	Topic_LOVE_SEX("4", "两性情感"),
	Topic_PREGNANT_WOMAN("5", "孕期妈妈"),
	Topic_BAGUA("6", "闲聊八卦 "),
	Topic_SHOPING("3", "购物推荐");
	
	private String code = null;
	private String label = null;
	
	private TopicType(String code, String label) {
		this.code = code;
		this.label = label;
	}

	public final String getCode() {
		return code;
	}

	public final String getLabel() {
		return label;
	}
	
}
