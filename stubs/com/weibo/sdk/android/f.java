// Stand-in for the Sina Weibo SDK's auth listener (obfuscated name): cancel, two error kinds, complete.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface f {
    void a();

    void a(j error);

    void a(Bundle values);

    void a(k error);
}
