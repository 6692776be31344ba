/*
 * ImageView that turns itself half a turn: rotateUp animates from 0 to 180 degrees and rotateDown
 * from 180 back to 0, each over 200 ms around the view's centre, and fill-after holds the end
 * pose.
 */
package com.prinezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateTriangle180 extends ImageView {
    public RotateTriangle180(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void rotateUp() {
        // The pivot comes from the current size. Before layout, width and height are 0, so the
        // turn would pivot on the top-left corner.
        float cx = 0.5F * (float)this.getWidth();
        float cy = 0.5F * (float)this.getHeight();
        RotateAnimation rotate = new RotateAnimation(0f, 180f, cx, cy);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        this.startAnimation(rotate);
    }

    public final void rotateDown() {
        float cx = 0.5F * (float)this.getWidth();
        float cy = 0.5F * (float)this.getHeight();

        RotateAnimation rotate = new RotateAnimation(180f, 0f, cx, cy);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        this.startAnimation(rotate);
    }
}
