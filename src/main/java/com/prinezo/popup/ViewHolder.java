package com.prinezo.popup;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's child views so a recycled row skips the findViewById lookups.
 */
final class ViewHolder {

	/** Item icon. */
	ImageView icon;

	/** Item label. */
	TextView label;

	ViewHolder(MenuAdapter adapter) {
	}

} // ViewHolder

/* EOF */
