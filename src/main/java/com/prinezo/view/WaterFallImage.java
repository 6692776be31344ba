/*
 * ImageView subclass whose setImageBitmap override only calls ImageView's own, so it behaves as a
 * plain image view.
 */
package com.prinezo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WaterFallImage extends ImageView{
	
		@Override
		public void setImageBitmap(Bitmap bm) {
			super.setImageBitmap(bm);
		}

		/**
		 * Passes a null context to ImageView.
		 */
		protected WaterFallImage() {
			super(null);
		}

		public WaterFallImage(Context context) {
			super(context);
		}

		public WaterFallImage(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

}
