package com.prinezo;

import android.os.Environment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * App-wide settings: the saved-credentials prefs name, the image cache folder and the image
 * display options.
 */
public final class AppConfig {

    /** Prefs holding the saved name/password; the session values live apart in "login". */
    public static final String loginInfoKey = "loginInfo";

    /** Disc cache of the image loader; MMBAccountUpdate looks cached avatars up here. */
    public static final String cacheFolder = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/prinezo/cache";

    public static final DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory().cacheOnDisc().build();

    public static final DisplayImageOptions avatarOptions = defaultImageOptions;

    public static final DisplayImageOptions photoOptions = defaultImageOptions;

    /** Listener for pictures shown at full size. */
    public static final ImageLoadingListener userData = new SimpleImageLoadingListener();
}
