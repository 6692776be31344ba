/*
 * TencentManager.login passes this listener to tencentClient.login. Its JSON method stores the
 * token, expiry and openid in an auth profile tagged with the QQ channel ordinal and the "mid"
 * preference. It then calls owner.login again with the same activity and extras, so the second
 * pass can open the share dialog. The other two methods do nothing.
 */
package com.prinezo.decoder;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.constants.ShareChannel;
import com.prinezo.database.AuthDao;
import com.prinezo.feed.UserProfile;

import org.json.JSONObject;

final class TencentAuthListener implements com.tencent.tauth.c {

  private TencentManager owner;

  private final Activity activity;

  private final Bundle extras;

  TencentAuthListener(TencentManager owner, Activity activity, Bundle extras) {
    this.owner = owner;
    this.activity = activity;
    this.extras = extras;
  }

  public void a() {

  }

  public void a(com.tencent.tauth.f arg0) {

  }

  public void a(JSONObject arg0) {
    UserProfile profile = new UserProfile();
    profile.setPhone(arg0.optString("access_token"));
    profile.setCover(arg0.optString("expires_in"));
    profile.setName(arg0.optString("openid"));
    profile.setAvatarUrl(String.valueOf(ShareChannel.QQ.ordinal()));
    profile.setSummary(ApiUtils.getLoginPref(activity, "mid"));
    new AuthDao(activity).saveAuth(profile);
    owner.login(activity, extras);
  }
}
