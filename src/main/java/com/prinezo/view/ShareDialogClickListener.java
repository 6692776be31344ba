/*
 * Share-choice handler for a note's reply. Button id 0 shares the target id through WeiboShare
 * with the saved login token. Any other id builds a bundle from the note and reply (title, link,
 * summary, picture) and passes it to TencentManager login.
 */
package com.prinezo.view;

import android.content.DialogInterface;
import android.os.Bundle;

import com.prinezo.decoder.TencentManager;
import com.prinezo.decoder.WeiboShare;

final class ShareDialogClickListener implements DialogInterface.OnClickListener {
	private final String targetId;
	private NoteDetaiQuickRspDialog dialog;

	ShareDialogClickListener(NoteDetaiQuickRspDialog dialog, String targetId) {
		this.dialog = dialog;
		this.targetId = targetId;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int id) {

		String myToken = com.baidu.android.common.util.ApiUtils.getLoginPref(this.dialog.activity, "token");
		if (id == 0) {
			WeiboShare.getInstance().share(this.dialog.activity, this.targetId, myToken);
		}else {
			// A null extra or extra2 throws NullPointerException in the lines below.
			String picUrl = dialog.note.getExtra();
			// Only a relative path containing that marker gets the upload base prefixed; full http
			// addresses and other values pass unchanged.
			if(!(picUrl.startsWith("http")) && picUrl.contains("edevfdzh")) {
				picUrl = "http://www.community.example/upload/"+picUrl;
			}
			// An extra2 starting with "T" selects group type 3, anything else 1. The T, B and P
			// letters are then stripped to form the group names. Example: "T12" gives type 3 and
			// name "12".
			int postType = dialog.note.getExtra2().startsWith("T")?3:1;
			String turnUrl = "http://www.community.example/app/postsingle?postID="+dialog.note.getId()+"&groupTypes="+postType+"&groupNames="+dialog.note.getExtra2().replace("T", "").replace("B", "").replace("P", "")+"&turnType=3";
			Bundle bundle = new Bundle();
			bundle.putString("title", "[麻麻社区]"+dialog.note.getCode());
			bundle.putString("targetUrl", turnUrl);
			bundle.putString("comment", dialog.reply.getNote());
			bundle.putString("summary", dialog.reply.getNote());
			bundle.putString("imageUrl", picUrl);
			bundle.putString("type", "5");
			TencentManager.getInstance(this.dialog.activity.getApplicationContext()).login(dialog.activity, bundle);
		}
	}
	
}
