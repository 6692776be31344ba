package com.prinezo.constants;

/**
 * Three area levels, declared from the largest area to the smallest, so ordinal order follows
 * size.
 */
public enum AreaLevel {
	PROVINCE,//省级
	CITY,//市级
	DISTRICT ;//区级
}
