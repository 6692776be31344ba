/*
 * Start screen with a gallery of mode pages plus a mode button and an account button. onCreate
 * decodes the page images into bitmapCache, keyed by drawable id, and gives ImageGridAdapter this
 * activity. onDestroy recycles every cached bitmap and clears the map, so nothing may draw them
 * after that.
 */
package com.prinezo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Gallery;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 启动Activity
 * 
 * 
 */
public class StartActivity extends Activity{

	boolean started=false;
	/**
	 * Maps a drawable id from imageIds to its decoded bitmap.
	 */
	Map bitmapCache=new HashMap();
	int[] imageIds={R.drawable.mode_start_page_one,R.drawable.mode_start_page_two,R.drawable.mode_start_page_three};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_page);
		Button mode=(Button)findViewById(R.id.btn_mode);
	    Button account=(Button)findViewById(R.id.btn_account);
	    BitmapFactory.Options options=new BitmapFactory.Options();
        // ARGB_8888 keeps full colour and alpha. inScaled=false skips density scaling, so the bitmap
        // keeps the resource's pixel size.
        options.inPreferredConfig=Bitmap.Config.ARGB_8888;
        options.inScaled=false;
        // inPurgeable lets older platform versions free pixel memory under pressure; newer
        // versions ignore it.
        options.inPurgeable=true;
        for(int i=0;i<imageIds.length;i++){
        	// Indices below 3 are decoded on this thread; with three ids every image takes this
        	// branch, and BitmapLoadTask only serves later indices.
        	if(i<3){
        		Bitmap b=BitmapFactory.decodeResource(getResources(), imageIds[i], options);
        		bitmapCache.put(imageIds[i], b);
        	}else
			new BitmapLoadTask(this).execute(i);
	  }

        Gallery gallery = (Gallery) findViewById(R.id.gridview);
        // The selection listener receives the mode button.
        gallery.setOnItemSelectedListener(new ModeSpinnerListener(this,mode));
        gallery.setAdapter(new ImageGridAdapter(this,this));
        mode.setOnClickListener(new StartEntryClickListener(this));    
        account.setOnClickListener(new AccountUpdateClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each cached bitmap is recycled before the map is cleared, freeing pixel memory when the
		// screen goes away.
		Set<Map.Entry> set=bitmapCache.entrySet();
		for(Map.Entry entry:set){
           Bitmap b=(Bitmap)entry.getValue();
           b.recycle();
		}
		bitmapCache.clear();
	}
	
}
