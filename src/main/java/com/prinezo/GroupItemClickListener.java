/*
 * Opens SquareTextModeActivity for the tapped group in GroupByActivity's list, with entrance
 * TabType.GROUP and the group's header street as groupid.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.prinezo.feed.ResultPage;

final class GroupItemClickListener implements OnItemClickListener {

	private GroupByActivity activity = null;

	GroupItemClickListener(GroupByActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent squareView = new Intent(activity, SquareTextModeActivity.class);
		squareView.putExtra("entrance", TabType.GROUP);
		// The click position counts header views, so they are subtracted: with one header,
		// position 3 is items index 2.
		ResultPage groupTag = (ResultPage) activity.items.get(position
				- activity.listView.getHeaderViewsCount());
		squareView.putExtra("groupid", groupTag.getHeader().getStreet());
		activity.startActivity(squareView);
	}

}
