/*
 * Counterpart of the un-collect callback. A result of "100" sets the subject label to "1", swaps
 * iconIds[1] to the collected icon, updates the arc menu view with id 1 and shows a success toast.
 * Other results change nothing. loop and update are ignored, and true, uri, event and true go to
 * the superclass.
 */
package com.prinezo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.prinezo.decoder.ResponseCallback;

final class SquareDetailCollectCallback extends ResponseCallback {
	private SquareDetailActivity activity;
	
	SquareDetailCollectCallback(SquareDetailActivity activity, Context context, boolean loop, String uri, String event,
			boolean update) {
		super(context, true, uri, event, true);
		this.activity=activity;
	}
	
	@Override
	public final void onSuccess(Object... result){
		String value=(String)result[0];
		if (value.equals("100")) {
			activity.subject.setLabel("1");
			activity.iconIds[1]=R.drawable.collected_icon;
			ImageView it= (ImageView) activity.arcMenu.findViewById(1);
			it.setImageResource(activity.iconIds[1]);
			Toast.makeText(activity, R.string.square_add_collect_success, Toast.LENGTH_LONG).show();
		}
	}
}
