/*
 * Carries a pending share through weibo authorization. Its Bundle method stores uid, expires_in
 * and access_token in the owner's session and sets loggedIn. It then posts the saved text and
 * content through ApiClient.feedWeibo with a WeiboShareDoneCallback. The other methods do nothing.
 */
package com.prinezo.decoder;

import android.content.Context;
import android.os.Bundle;

import com.prinezo.api.ApiClient;
import com.prinezo.feed.UserProfile;

final class WeiboShareListener implements com.weibo.sdk.android.f {

  private WeiboShare owner;

  private final Context context;

  private final String text;

  private final String content;

  WeiboShareListener(WeiboShare owner, Context context, String s, String se) {
    this.owner = owner;
    this.context = context;
    this.text = s;
    this.content = se;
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
    // Set before the post, so later WeiboShare.share calls skip authorization and post directly.
    owner.loggedIn = true;
    ApiClient requester = new ApiClient(context);
    requester.feedWeibo(owner.session.getPhone(), text,
        owner.session.getName(), "2", content,
        new WeiboShareDoneCallback(WeiboShareListener.this,
            context, true, "提示", "正在分享...", true, context));
  }

  public void a(com.weibo.sdk.android.k arg0) {
  }
}
