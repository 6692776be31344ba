package com.prinezo;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.ListingInfo;

import java.util.Map;

/**
 * Reply to the account update: keeps the returned mother as the current one, saves the login
 * again and closes the page. A page opened from login for a mother without babies (LoginCallback)
 * goes on to the tabs.
 */
final class UpdateAccountTask extends ResponseCallback {
	private final MMBAccountUpdate activity;

	UpdateAccountTask(MMBAccountUpdate activity, Context context, boolean visible,
			String title, String message, boolean cancelable) {
		super(context, visible, title, message, cancelable);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object... content) {
		final ListingInfo mother = (ListingInfo) ((Map) content[0]).get("mother");
		ApiUtils.saveMotherObject(mother);
		AppUtils.saveCredentials(activity, mother.getSubtitle(), mother.getSummary());
		if (activity.motherInfo.getItems().size() == 0) {
			activity.startActivity(new Intent(activity, Tab.class));
		}
		activity.finish();
	}
}
