// Stand-in for one of the Sina Weibo SDK's error types (obfuscated name); never raised.
package com.weibo.sdk.android;

public class j extends Exception {
}
