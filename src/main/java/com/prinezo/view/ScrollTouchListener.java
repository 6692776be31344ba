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
		// On ACTION_UP, message 1 goes to the handler from access$200 after 200 ms, but only when
		// neither access$000 nor access$100 returns null.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if ((LazyScrollView.access$000(this.scrollView) == null)
					|| (LazyScrollView.access$100(this.scrollView) == null)) {
				return false;
			}
			LazyScrollView.access$200(this.scrollView).sendMessageDelayed(
					LazyScrollView.access$200(this.scrollView).obtainMessage(1), 200L);
		}
		// Always returns false, so the scroll view still handles the touch itself.
		return false;
	}
}
