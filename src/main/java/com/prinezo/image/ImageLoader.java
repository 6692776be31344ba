package com.prinezo.image;

import android.content.Context;
import android.widget.ImageView;

import com.prinezo.AppConfig;
import com.prinezo.FadeInImageListener;
import com.prinezo.decoder.AppUtils;

/**
 * The app's image loader over Universal Image Loader.
 */
public final class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void init(Context context) {
        AppUtils.initImageLoader(context);
    }

    /** A null option draws the picture as it is; fadeIn fades it in the first time it shows. */
    public void displayImage(String url, ImageView view, DisplayOption option, boolean fadeIn) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view,
                option == null ? AppConfig.defaultImageOptions : option.options,
                fadeIn ? new FadeInImageListener() : null);
    }

    /** Empties the memory and disc caches. */
    public void clearCache() {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiscCache();
    }
}
