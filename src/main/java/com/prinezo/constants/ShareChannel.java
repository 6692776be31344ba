/*
 * Lists sharing channels as plain constants; Reserved occupies ordinal 0.
 */
package com.prinezo.constants;

public enum ShareChannel {
	Reserved, MMB, Weibo_Sina, Weibo_QQ, KaiXin, QQ,RR
}
