/*
 * Removes one baby row in edit mode. It drops the layout from BabyActivity's babyViews, so the
 * size check in AddBabyClickListener counts one fewer, then empties and hides the layout.
 */
package com.prinezo;

import android.view.View;
import android.widget.LinearLayout;

final class RemoveBabyClickListener implements View.OnClickListener {

	private EditModeToggleListener owner;
	private final LinearLayout layout;

	RemoveBabyClickListener(EditModeToggleListener owner,
			LinearLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public final void onClick(View paramView) {
		this.owner.activity.babyViews.remove(this.layout);
		this.layout.removeAllViews();
		this.layout.setVisibility(View.GONE);
	}
}
