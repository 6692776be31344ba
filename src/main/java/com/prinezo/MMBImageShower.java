/*
 * Full-screen viewer for the image URL passed in the "path" extra, loaded with Universal Image
 * Loader. A tap on the image, or any touch the activity itself receives, closes the screen. A long
 * press opens a confirm dialog, and its positive button goes to ImageDialogConfirmListener
 * together with the pressed view.
 */
package com.prinezo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 显示大图
 * 
 */
public class MMBImageShower extends Activity {
	private ImageView imageView;

	/**
	 * 长按图片时弹出的确认对话框
	 */
	void showImageDialog(View view) {
		Resources resources = getResources();
		String message = resources.getString(2131296576);
		String title = resources.getString(2131296257);
		String positive = resources.getString(2131296276);
		String negative = resources.getString(2131296277);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(positive, new ImageDialogConfirmListener(this, view));
		builder.setNegativeButton(negative, new DismissDialogListener(this));
		builder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_shower);
		imageView = (ImageView) findViewById(R.id.imageview);
		Intent intent = getIntent();
		String imageUrl = intent.getStringExtra("path");
		ImageLoader.getInstance().displayImage(imageUrl, imageView, null, AppConfig.userData);
		imageView.setOnLongClickListener(new ImageLongClickListener(this));
		imageView.setOnClickListener(new FinishClickListener(this));
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
			// onTouchEvent only sees touches that no child view consumed. Any such touch finishes
			// the activity and returns true to mark the event handled.
			finish();
		return true;
	}
}
