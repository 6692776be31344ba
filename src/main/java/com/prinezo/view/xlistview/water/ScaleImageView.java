/*
 * ImageView that measures itself to keep a given aspect ratio and tells a listener whether its
 * image is empty. When the parent fixes or bounds the width, onMeasure fills that width and
 * derives the height, shrinking both if the height bound is smaller. Otherwise it fills the
 * height, minus the grandparent's vertical padding, and derives the width. Until a non-zero
 * original width is set, normal ImageView measuring applies. setImageBitmap keeps the bitmap so
 * recycleBitmap can detach and free it.
 */
package com.prinezo.view.xlistview.water;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * This view scales itself to the aspect ratio given by the original width and height,
 * set with setOriginalWidth and setOriginalHeight.
 * An attached EmptyStateListener is told whether the image set is empty.
 */
public class ScaleImageView extends ImageView{
    private Bitmap bitmap;
    private EmptyStateListener listener;
    private int originalWidth;
    private int originalHeight;
    /**
     * True when width drives the size, false when height does; recomputed on every onMeasure.
     */
    private boolean exactMeasure = false;

    public interface EmptyStateListener{
        void onEmptyChanged(boolean isNull);
    }

    public ScaleImageView(Context context){
        super(context);
        initView();
    }

    public ScaleImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){
        // Starting scale type; the first width-driven measure with a known size switches to
        // CENTER_CROP.
        this.setScaleType(ScaleType.CENTER_INSIDE);
    }

    /**
     * The view is cleared before recycling so it never draws a recycled bitmap, and the listener
     * hears the empty state through setImageBitmap(null).
     */
    public void recycleBitmap(){
        Bitmap old = bitmap;
        setImageBitmap(null);
        if(old != null){
            if(!old.isRecycled()){
                old.recycle();
                bitmap = null;
            }
        }
    }

    /**
     * Only bitmaps passed here are remembered; a drawable set through setImageDrawable leaves the
     * kept bitmap untouched, so recycleBitmap will not free it.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(this.bitmap);
        if(this.listener != null)
            listener.onEmptyChanged(bitmap == null);
    }

    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if(this.listener != null)
            listener.onEmptyChanged(drawable == null);
    }

    public void setImageResource(int i){
        super.setImageResource(i);
    }

    public EmptyStateListener getListener() {
        return listener;
    }

    public void setListener(EmptyStateListener listener) {
        this.listener = listener;
    }

    public void setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;
    }

    public void setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;

        // Width governs when the parent gives an exact or maximum width; height governs only when
        // width is unspecified. With both unspecified, measuring throws.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            exactMeasure = true;
        } else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            exactMeasure = false;
        } else {
            throw new IllegalStateException("width or height needs to be set to match_parent or a specific dimension");
        }

        if (originalWidth == 0) {
            // Original size not set yet, use the default measuring
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            if (exactMeasure) {
                // Scale image to match incoming width/height, maintaining aspect ratio
                width = widthSize;
                // Integer math: width 300 with an original size of 600x400 gives a height of 300 *
                // 400 / 600 = 200.
                height = widthSize * originalHeight / originalWidth;
                // With a height bound of 150 in that case, 200 is too tall, so the size becomes
                // 150 * 600 / 400 = 225 by 150.
                if ((heightSize > 0) && (height > heightSize)) {
                    width = heightSize * originalWidth / originalHeight;
                    height = heightSize;
                }
                // From here on, the image fills the computed box, and any rounding difference is
                // cropped instead of leaving a gap.
                this.setScaleType(ScaleType.CENTER_CROP);
                setMeasuredDimension(width, height);
            } else {
                // Set the height of the view to match what the screen needs/wants
                // and set the width according to the image's aspect ratio.
                int paddingViewHeight = 0;
                // The grandparent is cast to RelativeLayout, so any other grandparent type throws
                // here.
                if(getParent() != null && getParent().getParent() != null){
                    paddingViewHeight += ((RelativeLayout)getParent().getParent()).getPaddingTop();
                    paddingViewHeight += ((RelativeLayout)getParent().getParent()).getPaddingBottom();
                }

                // Example: heightSize 400 with an original of 600x400 gives width 600. The height
                // is then 400 minus the grandparent's top and bottom padding, so the width is
                // based on the unpadded height.
                width = originalWidth * heightSize / originalHeight;
                height = heightSize - paddingViewHeight;
                setMeasuredDimension(width, height);
            }
        }
    }
}
