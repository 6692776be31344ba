package com.prinezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Every constructor creates a ScrollTouchListener for this view. No reference to it is kept here.
 */
public class LazyScrollView extends ScrollView {	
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
		return super.computeHorizontalScrollRange();
	}
}
