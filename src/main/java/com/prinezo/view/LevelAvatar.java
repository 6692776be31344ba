/*
 * RelativeLayout that stacks a level badge over the bottom-right corner of an avatar image. The
 * constructor sizes the badge from the dj_v1 drawable and gives the avatar right and bottom
 * margins of half that size, so the badge overlaps the avatar's corner by half its width and
 * height.
 */
package com.prinezo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prinezo.AppConfig;
import com.prinezo.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class LevelAvatar extends RelativeLayout {

    ImageView avatarView;
    
    ImageView levelView;
    
	public LevelAvatar(Context context, AttributeSet attrs) {
		super(context, attrs);
		Bitmap imageLevel = BitmapFactory.decodeResource(getResources(), R.drawable.dj_v1);
		int levelWidthPx = imageLevel.getWidth();
		int levelHeightPx = imageLevel.getHeight();
		
		levelView = new ImageView(context);
		levelView.setImageBitmap(imageLevel);
		RelativeLayout.LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		avatarView = new ImageView(context);
		RelativeLayout.LayoutParams rlp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// For a 40x20 badge, the avatar is inset 20 px from the right and 10 px from the bottom.
		rlp.rightMargin = levelWidthPx / 2;
		rlp.bottomMargin = levelHeightPx / 2;
		
		addView(avatarView, rlp);
		// Added after the avatar so the badge draws on top of it.
		addView(levelView, layoutParams);
	}

	public void setAvatar(String avatar) {
	    // The image loads asynchronously using the app-wide default options.
	    ImageLoader.getInstance().displayImage(avatar, avatarView, AppConfig.defaultImageOptions);
	}
	
	/**
	 * Takes a drawable resource id, not a numeric level.
	 */
	public void setLevel(int level) {
		levelView.setImageResource(level);
	}

}
