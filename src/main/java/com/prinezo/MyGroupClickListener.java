/*
 * Opens SquareTextModeActivity for one group from MyActivity's list, with entrance TabType.GROUP
 * and the header street as groupid, the same extras GroupItemClickListener sends.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.ResultPage;

final class MyGroupClickListener implements View.OnClickListener {

	/**
	 * The group is fixed when the row is bound; onClick ignores the clicked view.
	 */
	private final ResultPage group;
    private MyGroupAdapter adapter;

    MyGroupClickListener(MyGroupAdapter adapter, ResultPage group) {
		this.adapter = adapter;
		this.group = group;

	}

	@Override
	public final void onClick(View v) {
        com.umeng.a.a_2.a(adapter.activity, StatEvent.MY_VIEW_TO_MYBANG.name());
        Intent itemView = new Intent(adapter.activity, SquareTextModeActivity.class);
        itemView.putExtra("entrance", TabType.GROUP);
        itemView.putExtra("groupid", group.getHeader().getStreet());
        adapter.activity.startActivity(itemView);
	}

}
