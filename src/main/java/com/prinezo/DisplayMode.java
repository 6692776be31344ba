package com.prinezo;

/**
 * Each mode pairs a layout style with picture or text content.
 */
public enum DisplayMode {
	MICRO_PIC,  //微图+图片
	MICRO_TEXT, //微图+文本
	PUTONG_PIC, //普通+图片
	PUTONG_TEXT //普通+文本
}
