/*
 * Grid adapter over the start activity's imageIds. Each cell is a plain ImageView showing the
 * bitmap that bitmapCache holds under that resource id, the same cache that BitmapLoadTask writes
 * to.
 */
package com.prinezo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class ImageGridAdapter extends BaseAdapter {
    private StartActivity activity;
    private Context context;

    ImageGridAdapter(StartActivity startActivity, Context mContext) {
        this.activity = startActivity;
        this.context = mContext;
    }

    @Override
    public final int getCount() {
        return activity.imageIds.length;
    }

    @Override
    public final Object getItem(int position) {
        // Items are not exposed: getItem returns null for every position.
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView stretched with FIT_XY is created only when there is no view to recycle;
        // the bitmap is set again on every bind.
        if (convertView == null) {
            convertView = new ImageView(context);
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ((ImageView) convertView).setImageBitmap((Bitmap) activity.bitmapCache.get(activity.imageIds[position]));
        return convertView;
    }
}
