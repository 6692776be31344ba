/*
 * Stores a loaded profile response in TabFeed: the user info, the common friend count and the
 * relation. It then rebinds the header and, when built with refresh set, reloads the feed.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ResponseKeys;
import com.prinezo.decoder.RelationType;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.ListingInfo;

import java.util.Map;

final class FeedLoadCallback extends ResponseCallback {

	private TabFeed feed;
	private final boolean refresh;

	FeedLoadCallback(TabFeed feed, Context context, boolean refresh) {
		super(context);
		this.feed = feed;
		this.refresh = refresh;
	}

	@Override
	public final void onSuccess(Object... paramArrayOfObject) {
		Map localMap = (Map) paramArrayOfObject[0];
		localMap.get(ResponseKeys.friendMessageKey);
		this.feed.userInfo = (ListingInfo) localMap
				.get(ResponseKeys.friendMessageKey);
		String str = (String) localMap.get(ResponseKeys.friendNameKey);
		this.feed.commonFriendCount = Integer.valueOf(str);
		// The status string is an ordinal into RelationType; for example, "1" picks the second
		// constant, and a value outside the range throws.
		this.feed.relation = RelationType.values()[Integer
				.valueOf(
						(String) localMap.get(ResponseKeys.friendStatusKey))
				.intValue()];
		this.feed.bindHeader();
		if (this.refresh)
			this.feed.onRefresh();
	}
}
