// Stand-in for the QQ open SDK's UI error type (obfuscated name); the stand-in never raises one.
package com.tencent.tauth;

public class f {
}
