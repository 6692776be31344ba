// Stand-in for the other Sina Weibo SDK error type (obfuscated name); never raised.
package com.weibo.sdk.android;

public class k extends Exception {
}
