package com.prinezo.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * How ImageLoader draws a picture: with rounded corners, or as a circle (a corner radius larger
 * than half the side rounds a square into a circle).
 */
public enum DisplayOption {
    ROUNDED_CORNER(10), CIRCLE_MIN(1000);

    final DisplayImageOptions options;

    DisplayOption(int cornerRadius) {
        options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                .displayer(new RoundedBitmapDisplayer(cornerRadius)).build();
    }
}
