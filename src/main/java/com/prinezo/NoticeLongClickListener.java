package com.prinezo;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

final class NoticeLongClickListener implements OnItemLongClickListener {

	NoticAllActivity activity = null;

	NoticeLongClickListener(NoticAllActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// Two options, delete selected or delete all. The pressed row's position goes to
		// ConfirmDeleteListener.
		AlertDialog.Builder menuOptions = new AlertDialog.Builder(activity).setTitle("删除通知")
				.setItems(new String[] { "删除所选", "删除所有" },
						new ConfirmDeleteListener(this, position));

		menuOptions.create().show();

		// The long press is handled, so no item click (mark read and open) follows when the finger
		// lifts.
		return true;
	}

}
