// Stand-in for the QQ open SDK's UI listener (obfuscated name): cancel, error, complete.
package com.tencent.tauth;

import org.json.JSONObject;

public interface c {
    void a();

    void a(f error);

    void a(JSONObject response);
}
