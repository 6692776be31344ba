/*
 * The Bundle method turns uid, expires_in and access_token into the owner's session profile as
 * name, cover and phone. It passes that profile to the SinaLoginCallback and only then marks the
 * owner logged in. The other methods do nothing.
 */
package com.prinezo.decoder;

import android.os.Bundle;

import com.prinezo.SinaLoginCallback;
import com.prinezo.feed.UserProfile;

final class WeiboLoginListener implements com.weibo.sdk.android.f {

  private WeiboShare owner;

  private final SinaLoginCallback callback;

  WeiboLoginListener(WeiboShare owner, SinaLoginCallback listener) {
    this.owner = owner;
    this.callback = listener;
  }

  public void a() {
  }

  public void a(com.weibo.sdk.android.j arg0) {
  }

  public void a(Bundle arg0) {
    String name = arg0.getString("uid");
    String cover = arg0.getString("expires_in");
    String phone = arg0.getString("access_token");
    owner.session = new UserProfile();
    owner.session.setPhone(phone);
    owner.session.setName(name);
    owner.session.setCover(cover);
    callback.onSinaAuthorized(owner.session);
    // Set after the callback, so a share started inside the callback still goes through
    // WeiboShareListener.
    owner.loggedIn = true;
  }

  public void a(com.weibo.sdk.android.k arg0) {
  }
}
