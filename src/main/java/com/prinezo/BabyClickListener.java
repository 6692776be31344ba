/*
 * Forwards a click to BabyActivity.finishWithBabies; the listener holds no state of its own.
 */
package com.prinezo;

import android.view.View;

final class BabyClickListener implements View.OnClickListener {

	private BabyActivity activity;

	BabyClickListener(BabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.finishWithBabies();
	}
}
