/*
 * Touch-driven on/off switch view. onTouch, as a View.OnTouchListener, follows the finger
 * horizontally in currentX, sets checked on release or cancel, and redraws after each event.
 * onDraw reads currentX while touching and the checked state otherwise; animating affects a single
 * frame.
 */
package com.prinezo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SlipButton extends View implements View.OnTouchListener {
    /**
     * Set from the release position against half the image width: at or past half it becomes true.
     */
    private boolean checked;
    private boolean animating;
    private boolean touching;
    private float downX;
    private float currentX;

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        float f;
        Bitmap bitmap = null;
        Rect rect = null;
        if (currentX < (bitmap.getWidth() / 2)) {
            float nowX = currentX;
            bitmap.getWidth();
            canvas.drawBitmap(bitmap, matrix, paint);
        }else {
            bitmap.getWidth();
            bitmap.getWidth();
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        if (touching) {
            if (this.currentX >= bitmap.getWidth()) {
                f = bitmap.getWidth() - bitmap.getWidth() / 2;
            }else {
                if (currentX < 0.0f) {
                    f = 0.0f;
                }else {
                    f = currentX - bitmap.getWidth() / 2;
                }
            }
        } else {
            if (checked) {
                f = rect.left;
                canvas.drawBitmap(bitmap, matrix, paint);
            }else {
                f = rect.left;
            }
        }
        if (animating) {
            canvas.drawBitmap(bitmap, matrix, paint);
            f = rect.left;
            // Cleared after the drawn frame, so animating affects only one onDraw.
            animating = !animating;
        }
        if (f < 0.0f) {
            f = 0.0f;
        } else {
            if (f > bitmap.getWidth() - bitmap.getWidth()) {
                f = bitmap.getWidth() - bitmap.getWidth();
            }
        }
        canvas.drawBitmap(bitmap, f, 0.0f, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Bitmap bitmap = null;
        switch (event.getAction()) {
            case 0:
                // A down beyond the image's width or height returns false and leaves the event
                // unconsumed by this listener.
                if ((event.getX() > bitmap.getWidth()) || (event.getY() > bitmap.getHeight())) {
                    return false;
                }else {
                    touching = true;
                    downX = event.getX();
                    currentX = downX;
                }
                break;
            case 1:
                touching = false;
                boolean checked = this.checked;
                if (event.getX() >= (bitmap.getWidth() / 2)) {
                    currentX = bitmap.getWidth() - bitmap.getWidth() / 2;
                    this.checked = true;
                }else {
                    this.currentX -= bitmap.getWidth() / 2;
                    this.checked = false;
                }
                break;
            case 2:
                currentX = event.getX();
                break;
            case 3:
                touching = false;
                boolean checked1 = this.checked;
                // Cancel decides from the last tracked currentX, because the cancel event's own
                // position is not read.
                if (currentX >= (bitmap.getWidth() / 2)) {
                    currentX = bitmap.getWidth() - bitmap.getWidth() / 2;
                    this.checked = true;
                }else {
                    currentX -= bitmap.getWidth() / 2;
                    this.checked = false;
                }
                break;
        }
        // Every event that reaches here triggers a redraw and is reported as consumed.
        invalidate();
        return true;
    }

	public interface OnChangedListener {
	}
}
