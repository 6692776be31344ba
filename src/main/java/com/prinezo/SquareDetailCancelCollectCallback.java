/*
 * Handles the reply to an un-collect request for the current subject. Only a result of "100"
 * counts as success: the subject label becomes "0", the second arc menu icon switches to the
 * collections drawable, and a success toast appears. Any other result leaves everything unchanged.
 * The loop and update arguments are not passed on, and the superclass gets true for both flags.
 */
package com.prinezo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.prinezo.decoder.ResponseCallback;

final class SquareDetailCancelCollectCallback extends ResponseCallback {
	private SquareDetailActivity activity;
	
	SquareDetailCancelCollectCallback(SquareDetailActivity activity, Context context, boolean loop, String uri, String event,
			boolean update) {
		super(context, true, uri, event, true);
		this.activity=activity;
	}
	
	@Override
	public final void onSuccess(Object... result){
		String value=(String)result[0];
		if (value.equals("100")) {
			activity.subject.setLabel("0");			
			activity.iconIds[1]=R.drawable.arcarcmenu_collections;
			// The arc menu item with view id 1 is the one whose icon mirrors iconIds[1].
			ImageView it= (ImageView) activity.arcMenu.findViewById(1);
			it.setImageResource(activity.iconIds[1]);
			Toast.makeText(activity, R.string.square_del_collect_success, Toast.LENGTH_LONG).show();
		}
	}
}
