package com.prinezo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.a.d;
import com.baidu.android.pushservice.d.e;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FadeInImageListener extends d {
	/**
	 * Uris are never removed, so each one animates at most once while the process lives.
	 */
	private static List<String> displayedImages = Collections
			.synchronizedList(new LinkedList());

	// Animates an image only the first time its uri is displayed.
	@Override
	public final void a(String paramString, View paramView,
			Bitmap paramBitmap) {
		// A null bitmap is ignored and its uri not recorded, so a later successful load still
		// animates.
		if (paramBitmap != null) {
			ImageView imageView = (ImageView) paramView;
			boolean firstDisplay = !displayedImages.contains(paramString);
			if (firstDisplay) {
				e.a(imageView, 500);
				displayedImages.add(paramString);
			}
		}
	}
}
