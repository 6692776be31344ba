/*
 * Click handler for SmileButton that builds the smile picker popup on each click. The popup is a
 * RelativeLayout container with an arrow image and a six-column grid of smiles, shown in a
 * PopupWindow anchored to the button. The popup and container are stored on the button so that
 * SmilePickerTouchListener and FeedCommentClickListener can dismiss it later. Touches on the
 * container pick a smile, and tapping the arrow opens the comment screen.
 */
package com.prinezo.view;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.prinezo.R;

final class SmileButtonClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the picker touch listener and the comment click listener can reach the
	 * button's popup, context and feed data.
	 */
	final SmileButton button;

	SmileButtonClickListener(SmileButton button) {
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		// A new container and popup replace the previous ones on every click, so only the latest
		// popup is held for dismissal.
		this.button.container = new RelativeLayout(button.context);
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-2, -2);
		this.button.container.setLayoutParams(containerParams);
		this.button.container.setBackgroundResource(R.drawable.abc_ic_menu_popup);
		ImageView arrowView = new ImageView(button.context);
		arrowView.setImageResource(R.drawable.abc_ic_menu_triangle);
		int arrowWidth = (int) button.context.getResources().getDimension(R.dimen.smile_popup_arrow_height);
		int arrowTop = (int) button.context.getResources().getDimension(R.dimen.smile_popup_arrow_marginTop);
		int arrowLeft = (int) button.context.getResources().getDimension(R.dimen.smile_popup_arrow_marginLeft);
		RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(arrowWidth, -2);
		arrowParams.addRule(1);
		arrowParams.topMargin = arrowTop;
		arrowParams.leftMargin = arrowLeft;
		this.button.container.addView(arrowView, arrowParams);
		int popupWidth = (int) button.getResources().getDimension(R.dimen.smile_popup_window_width);
		int popupHeight = (int) button.getResources().getDimension(R.dimen.smile_popup_window_height);
		this.button.popup = new PopupWindow(this.button.container, popupWidth, popupHeight, false);
		this.button.popup.setOutsideTouchable(true);
		this.button.popup.setTouchable(true);
		this.button.popup.setFocusable(true);
		// Negative offsets shift the popup left by its own width and up by the button's width.
		this.button.popup.showAsDropDown(this.button, popupWidth * -1, this.button.getWidth() * -1);
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inSampleSize = 2;
		// Once shown, the background switches to popup_above if the window had to open above the
		// anchor, and update applies the change.
		if (this.button.popup.isAboveAnchor()) {
			this.button.container.setBackgroundResource(R.drawable.popup_above);
		} else {
			this.button.container.setBackgroundResource(R.drawable.abc_ic_menu_popup);
		}
		this.button.popup.update();
		// Touches on the container reach SmilePickerTouchListener, which picks a smile from the
		// touch coordinates.
		this.button.container.setOnTouchListener(new SmilePickerTouchListener(this));
		GridView gridView = new GridView(button.context);
		int gridWidth = (int) button.context.getResources().getDimension(R.dimen.smile_picker_grid_width);
		int gridHeight = (int) button.context.getResources().getDimension(R.dimen.smile_picker_grid_height);
		RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(gridWidth, gridHeight);
		gridParams.addRule(1);
		int gridLeft = (int) button.context.getResources().getDimension(R.dimen.smile_picker_grid_marginLeft);
		int gridTop = (int) button.context.getResources().getDimension(R.dimen.smile_picker_grid_marginTop);
		gridParams.leftMargin = gridLeft;
		gridParams.topMargin = gridTop;
		gridView.setLayoutParams(gridParams);
		gridView.setNumColumns(6);
		int verticalSpacing = (int) button.context.getResources().getDimension(R.dimen.smile_picker_grid_verticalSpacing);
		gridView.setVerticalSpacing(verticalSpacing);
		this.button.container.addView(gridView);
		// Without a smile list the grid stays empty, but the popup is still shown.
		if (this.button.smileList != null) {
			SmileGridAdapter adapter = new SmileGridAdapter(this.button, button.context, this.button.smileList);
			gridView.setAdapter(adapter);
		}
		// The arrow's listener reaches the popup and feed item through this listener's button
		// field.
		arrowView.setOnClickListener(new FeedCommentClickListener(this));
	}
}
