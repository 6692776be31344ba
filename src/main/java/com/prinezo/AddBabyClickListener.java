/*
 * Reacts to a tap on BabyActivity's add control: outside edit mode it opens a DateSelectDialog
 * that reports back to the activity, otherwise it shows a toast.
 */
package com.prinezo;

import android.view.View;
import android.widget.Toast;

final class AddBabyClickListener implements View.OnClickListener {

	private BabyActivity activity;

	AddBabyClickListener(BabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		if (!this.activity.changed) {
			// Size 3 still opens the dialog; size 4 or more shows a toast.
			if (this.activity.babyViews.size() > 3) {
				Toast.makeText(this.activity, 2131296493, Toast.LENGTH_LONG)
						.show();
			} else {
				DateSelectDialog dialog = new DateSelectDialog(this.activity,
						this.activity);
				dialog.show();
			}
		} else
			Toast.makeText(this.activity, 2131296495, Toast.LENGTH_LONG).show();
	}

}
