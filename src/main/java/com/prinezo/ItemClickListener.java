/*
 * Opens the detail screen for a tapped waterfall item. When the activity's entrance2 is HAVEALOOK,
 * a toast asks the user to log in instead. Otherwise the tapped item is stored in currentSubject,
 * passed as the subject extra, and SquareDetailActivity is started for a result.
 */
package com.prinezo;

import android.content.Intent;
import android.widget.Toast;

import com.prinezo.feed.ItemDetails;
import com.prinezo.view.xlistview.water.OnItemClickListener;

final class ItemClickListener implements OnItemClickListener {
	private SquareMediaModeActivity activity;
	
	ItemClickListener(SquareMediaModeActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public final void onItemClick(int position) {
		// The null check comes first, so a missing entrance2 falls to the detail branch instead of
		// throwing.
		if (activity.entrance2 != null && activity.entrance2.equals(TabType.HAVEALOOK)) { // 登陆之后才可浏览详细信息
			Toast.makeText(activity, "亲呢，抓紧登录或注册呀 o(∩_∩)o ", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(activity, SquareDetailActivity.class);
			// Headers occupy the first list positions. With one header, position 3 maps to
			// noteList index 2.
			activity.currentSubject = (ItemDetails) activity.noteList.get(position - activity.listView.getHeaderViewsCount());
			intent.putExtra("subject", activity.currentSubject);
			// Request code 0 lets the activity recognise this detail screen's result when it
			// returns.
			activity.startActivityForResult(intent, 0);
		}
	}
}
