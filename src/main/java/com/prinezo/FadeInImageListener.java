/*
 * Image-loading listener for ImageViews. All instances share one static synchronized list of uris
 * already faded in, so each uri gets FadeInBitmapDisplayer's 500 ms animation once per process.
 */
package com.prinezo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FadeInImageListener extends SimpleImageLoadingListener {
	private static List<String> displayedImages = Collections
			.synchronizedList(new LinkedList());

	// Animates an image only the first time its uri is displayed.
	@Override
	public final void onLoadingComplete(String paramString, View paramView,
			Bitmap paramBitmap) {
		// A null bitmap leaves the uri unrecorded, so a later successful load still animates.
		if (paramBitmap != null) {
			ImageView imageView = (ImageView) paramView;
			boolean firstDisplay = !displayedImages.contains(paramString);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(paramString);
			}
		}
	}
}
