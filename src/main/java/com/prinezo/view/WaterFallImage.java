package com.prinezo.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class WaterFallImage extends ImageView{
	
		@Override
		public void setImageBitmap(Bitmap bm) {
			super.setImageBitmap(bm);
		}

		protected WaterFallImage() {
			super(null);
		}

}
