/*
 * Caches a group row's views and the position it was built for, which is checked before reuse.
 */
package com.prinezo;

import android.widget.ImageView;
import android.widget.TextView;

final class MyGroupViewHolder {

	int position = 0;
	ImageView iconView = null;
	TextView titleView = null;
	TextView countView = null;

	MyGroupViewHolder(MyActivity activity) {

	}

}
