/*
 * Handler that applies unread counts. Message 5555 carries an int "count". A positive count shows
 * the view with that number on its badge; otherwise the view is hidden.
 */
package com.prinezo.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class NoticeHandler extends Handler {
	private NoticeMenuItemView view;
	
	NoticeHandler(NoticeMenuItemView v) {
		view = v;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch(message.what) {
		case 5555:
			Bundle data = message.getData();
			// A missing count reads as 0, so it hides the view just as zero or a negative value
			// does.
			int count = Integer.valueOf(data.getInt("count"));
			if(count > 0) {
				view.setVisibility(View.VISIBLE);
				view.badgeView.setText(String.valueOf(count));
			}else {
				view.setVisibility(View.GONE);
			}
			break;
		default:break;
		}
	}
}
