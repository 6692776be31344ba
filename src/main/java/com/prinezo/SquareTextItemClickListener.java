/*
 * Opens SquareDetailActivity for a tapped note, passes the note as "subject", and keeps it as
 * currentSubject.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinezo.feed.ItemDetails;

final class SquareTextItemClickListener implements AdapterView.OnItemClickListener {
	private SquareTextModeActivity activity;
	
	SquareTextItemClickListener(SquareTextModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
        Intent intent = new Intent(activity, SquareDetailActivity.class);
        // List positions include header rows, so they are subtracted; with one header, position 3
        // maps to note 2, and a tap on the header gives -1 and is ignored.
        int index = position - activity.listView.getHeaderViewsCount();
        if (index < 0) {
            return;
        }
        activity.currentSubject = (ItemDetails) activity.noteList.get(index);
        intent.putExtra("subject", activity.currentSubject);
        activity.startActivityForResult(intent, 0);
    }
}
