/*
 * Click handler for one group-by menu row: it passes an event name to a_2.a, then opens
 * GroupByActivity with the row's position as the "searchBy" extra.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.umeng.a.a_2;

final class GroupByItemClickListener implements View.OnClickListener {
	private GroupByMenuAdapter adapter;
	private final int position;
	
	GroupByItemClickListener(GroupByMenuAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
    public final void onClick(View view) {
        a_2.a(adapter.context, StatEvent.SQUARE_SIMPLE_MODE_ALL_BANG.name());
        Intent intent = new Intent(adapter.context, GroupByActivity.class);
        // The row index is the only data sent, so the adapter's item order decides what each value
        // means.
        intent.putExtra("searchBy", position);
        adapter.context.startActivity(intent);
    }
}
