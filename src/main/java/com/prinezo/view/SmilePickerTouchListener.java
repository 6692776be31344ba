/*
 * Touch handler on the smile popup. On finger up it turns the x position into a smile index from 0
 * to 4. It sends that choice as a reply to the button's feed through ApiClient.repFeed with a
 * SmileSendTask callback, and dismisses the popup either way.
 */
package com.prinezo.view;

import android.view.MotionEvent;
import android.view.View;

import com.prinezo.api.ApiClient;
import com.prinezo.feed.Ballot;

final class SmilePickerTouchListener implements View.OnTouchListener {
	SmileButtonClickListener clickListener;

	SmilePickerTouchListener(SmileButtonClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int index = -1;
		// Action 1 is ACTION_UP; other actions are consumed without effect.
		if (event.getAction() == 1) {
			float x = event.getX();
			float y = event.getY();
			// maps the touch point to one of the smile cells in the popup
			if ((x > 20.0F) && (y > 13.0F) && (y < 96.0F)) {
				// Cells are 83 px wide, starting at x 20. Example: x 200 gives (200-20)/83 = 2.17,
				// so index 2, sent as 3; x 450 gives 5, which only dismisses.
				index = (int) ((x - 20.0F) / 83.0F);
			}
			if ((index > 4) || (index < 0)) {
				this.clickListener.button.popup.dismiss();
			} else {
				Ballot ballot = new Ballot();
				ballot.setCount(index + 1);
				ballot.acceptNote(this.clickListener.button.title);
				ballot.setOwner(com.baidu.android.common.util.ApiUtils.readMotherObject());
				// The callback is stored on the button before the request starts, so it is in
				// place when the response arrives.
				this.clickListener.button.responseCallback = new SmileSendTask(this, this.clickListener.button.context, true,
						"提示", "正在发送", true, ballot);
				new ApiClient(this.clickListener.button.context).repFeed(com.baidu.android.common.util.ApiUtils.getLoginPref(this.clickListener.button.context,
								"token"), this.clickListener.button.title, String.valueOf(index + 1), "", "",
						this.clickListener.button.responseCallback);
				this.clickListener.button.popup.dismiss();
			}
		}
		// Always true, so the container consumes every touch.
		return true;
	}
}
