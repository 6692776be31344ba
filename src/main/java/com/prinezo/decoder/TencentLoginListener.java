package com.prinezo.decoder;

import android.app.Activity;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.QqLoginCallback;
import com.prinezo.constants.ShareChannel;
import com.prinezo.database.AuthDao;
import com.prinezo.feed.UserProfile;

import org.json.JSONObject;

final class TencentLoginListener implements com.tencent.tauth.c {

  private final Activity activity;

  private final QqLoginCallback callback;

  TencentLoginListener(TencentManager tencentManager, Activity activity,
      QqLoginCallback callback) {
    this.activity = activity;
    this.callback = callback;
  }

  public void a() {
  }

  public void a(com.tencent.tauth.f arg0) {
  }

  /**
   * Maps the response onto a profile: access_token as phone, expires_in as cover, openid as name,
   * the QQ channel as method and stored mid as summary. Missing fields become empty strings. The profile is saved before
   * the callback runs.
   */
  public void a(JSONObject arg0) {
    UserProfile profile = new UserProfile();
    profile.setPhone(arg0.optString("access_token"));
    profile.setCover(arg0.optString("expires_in"));
    profile.setName(arg0.optString("openid"));
    profile.setAvatarUrl(String.valueOf(ShareChannel.QQ.ordinal()));
    profile.setSummary(ApiUtils.getLoginPref(activity, "mid"));
    new AuthDao(activity).saveAuth(profile);
    callback.onQqAuthorized(profile);
  }
}
