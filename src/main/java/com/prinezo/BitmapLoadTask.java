/*
 * Background task that decodes one drawable resource, chosen by index into the start activity's
 * imageIds, and stores the bitmap in that activity's bitmapCache, keyed by resource id. It returns
 * null, so callers read the result from the cache.
 */
package com.prinezo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

final class BitmapLoadTask extends AsyncTask<Integer, Integer, Object> {
    private StartActivity activity;

    BitmapLoadTask(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    protected final Object doInBackground(Integer... positions) {
        // Only the first argument is used; calling with no arguments throws an
        // ArrayIndexOutOfBoundsException.
        int position = positions[0];
        int id = activity.imageIds[position];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPurgeable = true;
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                id, options);
        activity.bitmapCache.put(id, bitmap);
        return null;
    }
}
