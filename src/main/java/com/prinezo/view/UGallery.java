/*
 * Gallery that moves by one item per fling, turning each fling into a single left or right d-pad
 * key press.
 */
package com.prinezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class UGallery extends Gallery{
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int keyCode;
		// A finger moving right (end x greater than start x) maps to DPAD_LEFT; fling speed is
		// ignored.
		boolean isGoingLeft = (e2.getX() > e1.getX()) ? true : false;
		if(isGoingLeft) {
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		}else {
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		// No KeyEvent is passed, only the key code.
		onKeyDown(keyCode, null);
		return true;
	}

	/**
	 * Passes a null context to Gallery.
	 */
	protected UGallery() {
		super(null);
	}

	public UGallery(Context context) {
		super(context);
	}

	public UGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
