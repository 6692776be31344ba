package com.prinezo.view;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
	private LazyScrollView scrollView;

	ScrollTouchListener(LazyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// On ACTION_UP, message 1 goes to the view's handler after 200 ms, but only when
		// neither its content view nor its scroll listener is null.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if ((this.scrollView.view == null)
					|| (this.scrollView.onScrollListener == null)) {
				return false;
			}
			this.scrollView.handler.sendMessageDelayed(
					this.scrollView.handler.obtainMessage(1), 200L);
		}
		// Always returns false, so the scroll view still handles the touch itself.
		return false;
	}
}
