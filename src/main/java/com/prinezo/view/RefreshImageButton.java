/*
 * Image-only button that spins a refresh icon: the constructor adds the image and loads the rotate
 * animation, startSpin plays it on the image and stopSpin clears it.
 */
package com.prinezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinezo.R;

public class RefreshImageButton extends LinearLayout {
    private Context context;
    private ImageView spinImage;
    private Animation rotateAnimation;

    public RefreshImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        spinImage = new ImageView(this.context);
        spinImage.setImageResource(R.drawable.refresh);
        this.addView(spinImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rotateAnimation = AnimationUtils.loadAnimation(this.context, R.anim.rotate);
        // Linear interpolation keeps the rotation speed constant, so repeated turns show no
        // slowing at their ends.
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    public final void startSpin() {
        if (rotateAnimation != null) {
            spinImage.startAnimation(rotateAnimation);
        }
    }

    public final void stopSpin() {
        if (rotateAnimation != null) {
            spinImage.clearAnimation();
        }
    }
}
