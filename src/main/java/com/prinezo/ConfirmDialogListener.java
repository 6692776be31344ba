/*
 * Routes a dialog choice to SelectImageActivity: only index 0 runs positiveAction, and every other
 * value of which, including the negative button constants, runs negativeAction.
 */
package com.prinezo;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	private SelectImageActivity feed;
	
	ConfirmDialogListener(SelectImageActivity feed) {
		this.feed=feed;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
    		feed.positiveAction();
    	} else {
    		feed.negativeAction();
    	}
	}
}
