/*
 * A ScrollView in which each constructor creates a ScrollTouchListener for this view without
 * keeping a reference to it. The two scroll-metric overrides only call super, but they widen those
 * methods from protected to public so outside code can read the scroll offset and range.
 */
package com.prinezo.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class LazyScrollView extends ScrollView {	
	/** Content view, listener and handler that ScrollTouchListener checks on release. */
	View view;
	OnScrollListener onScrollListener;
	Handler handler;

	public LazyScrollView(Context context) {
		super(context);
		new ScrollTouchListener(this);
	}

	public LazyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		new ScrollTouchListener(this);	
	}

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		new ScrollTouchListener(this);	
	}

	@Override
	public int computeVerticalScrollOffset() {	
		return super.computeVerticalScrollOffset();
	}
	
	@Override
	public int computeVerticalScrollRange() {	
		return super.computeVerticalScrollRange();
	}

	public interface OnScrollListener {
	}
}
