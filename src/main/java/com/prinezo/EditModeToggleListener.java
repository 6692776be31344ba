/*
 * Toggles BabyActivity's edit mode through its changed flag and relabels the toggle button.
 * Entering edit mode shows each baby row's remove icon (child id 100) and gives it a
 * RemoveBabyClickListener. Leaving edit mode hides the icons again.
 */
package com.prinezo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class EditModeToggleListener implements View.OnClickListener {
	final BabyActivity activity;
	private final Button button;

	EditModeToggleListener(BabyActivity promptButton, Button localButton) {
		this.activity = promptButton;
		this.button = localButton;
	}

	@Override
	public final void onClick(View paramView) {
		int i;
		if (!this.activity.changed) {
			this.activity.changed = true;
			this.button.setText(2131296283);
			// Index 0 is skipped, so the first baby view never gets a remove icon; the loop
			// returns once i reaches the list size.
			for (i = 1;; i++) {
				if (i >= this.activity.babyViews.size())
					return;
				LinearLayout ll = (LinearLayout) this.activity.babyViews.get(i);
				ImageView babyView = (ImageView) ll.findViewById(100);
				babyView.setVisibility(View.VISIBLE);
				babyView.setOnClickListener(new RemoveBabyClickListener(this,
						ll));
			}
		} else {
			this.activity.changed = false;
			this.button.setText(2131296282);
			for (i = 1;; i++) {
				if (i >= this.activity.babyViews.size())
					return;
				LinearLayout ll = (LinearLayout) this.activity.babyViews.get(i);
				ImageView babyView = (ImageView) ll.findViewById(100);
				babyView.setVisibility(View.GONE);
			}
		}

	}

}
