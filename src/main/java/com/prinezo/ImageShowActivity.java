/*
 * Shows the image at the url passed in the intent full screen, closes on a tap, and on a long
 * press offers to save the shown bitmap to a file through AppUtils.
 */
package com.prinezo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prinezo.util.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageShowActivity extends BaseActivity {

	ImageView imageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_show);
		String url = getIntent().getStringExtra("url");
		
		imageView = (ImageView)this.findViewById(R.id.image);
		ImageLoader.getInstance().displayImage(url, this.imageView, ImageOptions.FULL_IMAGE);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		imageView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
				// Saving is offered only once the loader has set a drawable.
				if(null != imageView.getDrawable()) {
					showSaveDialog(v);
				}
				// Returning true consumes the long press so the tap listener does not also close
				// the screen.
				return true;
			}
		});
	}
	
	/**
	 * The save button writes the view's bitmap and reports either the saved path or, on any
	 * exception, a failure message; both buttons dismiss the dialog.
	 */
	final void showSaveDialog(final View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否保存该图片?");
    	builder.setTitle("系统提示");
		builder.setPositiveButton("保存",new DialogInterface.OnClickListener() { 
		    @Override 
		    public void onClick(DialogInterface dialog, int which) {
		    	BitmapDrawable bitmapDrawable = (BitmapDrawable) ((ImageView) v).getDrawable();
		    	Bitmap bitmap = bitmapDrawable.getBitmap();
		    	try {
		    		String imgPath = AppUtils.saveBitmapToFile(bitmap);
		    		AppUtils.showShortMessage(ImageShowActivity.this, "图片保存到"+imgPath);
				} catch (Exception e) {
					AppUtils.showShortMessage(ImageShowActivity.this, "抱歉，保存图片失败");
				}
				dialog.dismiss();  
		    } 
		});
		
		builder.setNegativeButton("取消",new DialogInterface.OnClickListener() { 
		    @Override 
		    public void onClick(DialogInterface dialog, int which) {
		       dialog.dismiss();  
		    }  
		});
		builder.create().show();
	}
	
	public void onLeftBttonClick(View v) {
		this.finish();
	}
}
