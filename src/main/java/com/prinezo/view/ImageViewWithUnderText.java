/*
 * A vertical, horizontally centred layout with an icon above a caption, configured from XML. Only
 * the AttributeSet constructor builds children. With the Context-only constructor, init returns
 * early, so there is no icon or label and setText only stores the text. Attributes are read by
 * index from ImageViewWithUnderTextAttrs.
 */
package com.prinezo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinezo.R;
import com.prinezo.decoder.AppUtils;

public class ImageViewWithUnderText extends LinearLayout{
	private float iconWidth,iconHeight;
	private int iconResId;
	private float textSize;
	private int textColor;
	private String text;
	private TextView label;
	public ImageViewWithUnderText(Context context) {
		super(context);
		init(context,null);
	}

	public ImageViewWithUnderText(Context context,AttributeSet attr) {
		super(context,attr);
		init(context,attr);
	}
	
	private void init(Context context,AttributeSet attr){
		if(attr == null)
			return;
		
		TypedArray array = context.obtainStyledAttributes(attr,R.styleable.ImageViewWithUnderTextAttrs);
		// When the attribute is missing, the default is WRAP_CONTENT (-2) as a float. The (int)
		// cast back to -2 keeps the size as wrap content.
		this.iconWidth = array.getDimension(4, LayoutParams.WRAP_CONTENT);
		this.iconHeight = array.getDimension(5, LayoutParams.WRAP_CONTENT);
		// Text size is in pixels and defaults to 20 pixels.
		this.textSize = array.getDimensionPixelSize(0, 20);
		this.textColor = array.getColor(2, Color.WHITE);
		this.text = array.getString(1);
		this.iconResId = array.getResourceId(3, 0);
		// The TypedArray must not be read after recycle, so every value is copied into fields
		// first.
		array.recycle();
		
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView img = new ImageView(context);
		img.setImageResource(this.iconResId);
		this.addView(img,(int)this.iconWidth,(int)this.iconHeight);
		
		label = new TextView(context);
		label.setText(this.text);
		label.setTextColor(this.textColor);
		// textSize is in pixels. It is converted with pxToDp because the one-argument setTextSize
		// reads its value as scaled pixels.
		label.setTextSize(new AppUtils(getContext()).pxToDp(this.textSize));
		this.addView(label,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * The text is stored even when label is null, which happens when no attributes were given.
	 */
	public void setText(String text){
		this.text = text;
		if(label != null)
			label.setText(text);
	}
}
