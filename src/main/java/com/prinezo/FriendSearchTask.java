/*
 * Handles the reply to a suggested-members request: on success each returned member is wrapped in
 * a ProductRef, appended to the activity's friends list and the adapter refreshed. On error the
 * base handler runs first. Both paths end with SearchFriendActivity.finishLoad.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.Product;
import com.prinezo.feed.ProductRef;

import java.util.ArrayList;

/**
 * Appends one batch of suggested members to the find-friends list, each with relation "0".
 */
final class FriendSearchTask extends ResponseCallback {
	private SearchFriendActivity activity;

	FriendSearchTask(SearchFriendActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onError(ApiEndpoint endpoint, ResponseStatus status, int code) {
		super.onError(endpoint, status, code);
		SearchFriendActivity.finishLoad(activity);
	}

	@Override
	public final void onSuccess(Object... results) {
		// Assumes results[0] is a list of Product; an empty list still refreshes and ends the
		// load.
		ArrayList members = (ArrayList) results[0];
		for (Object member : members) {
			ProductRef relation = new ProductRef();
			relation.product = (Product) member;
			// Relation "0" makes FriendListAdapter show the add button.
			relation.label = "0";
			activity.friends.add(relation);
		}
		activity.adapter.notifyDataSetChanged();
		SearchFriendActivity.finishLoad(activity);
	}
}
