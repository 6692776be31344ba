/*
 * Builds a full-width, focusable popup with a translucent dark background whose content is a
 * vertical column. The column holds a caption, then a fixed button with id 0, then one button for
 * each ResultPage in the list whose header zip code is "1". Every button shares the single click
 * listener passed in. The listener can tell them apart by view id, and for entry buttons by the
 * tag holding the header's street.
 */
package com.prinezo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinezo.feed.ResultPage;

import java.util.Iterator;
import java.util.List;

public final class ActionPopupWindow extends PopupWindow {
	
	private Context context;
	private List items;
	private View.OnClickListener listener;
	
    public ActionPopupWindow(Context context, int type, List entries, View.OnClickListener listener) {
    	super(context);
        this.context = context;
        this.items = entries;
        this.listener = listener;
        final LinearLayout layout = new LinearLayout(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // ARGB colour: alpha 0xB0 (176 of 255) over black.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        // This params object is reused for every child added below, so each row gets 20 on the
        // left and right and 5 on top and bottom.
        params.setMargins(20, 0, 20, 0);
        params.topMargin = 5;
        params.bottomMargin = 5;
        
        TextView separator = new TextView(this.context);
        separator.setText(2131296404);
        separator.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        layout.addView(separator, params);
        
        Button btn_camera = new Button(this.context);
        btn_camera.setText(2131296277);
        btn_camera.setTextColor(this.context.getResources().getColor(2131165184));
        btn_camera.setBackgroundResource(2130837549);
        btn_camera.setOnClickListener(this.listener);
        layout.addView(btn_camera, params);
        // Id 0 is kept for this fixed button; entry buttons are numbered from 1.
        btn_camera.setId(0);
        
        int index = 1;
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
        	ResultPage item = (ResultPage) iterator.next();
        	// Entries that fail this test take no id. For example, zip codes "1","0","1" give ids
        	// 1 and 2. A null zip code would throw here.
        	if (item.getHeader().getZipCode().equals("1")) {
        		String caption = item.getHeader().getCity();
        		Button btn = new Button(this.context);
            	btn.setText(caption);
            	btn.setBackgroundResource(2130837547);
            	layout.addView(btn, params);
            	btn.setId(index++);
            	// The street value rides on the tag so the shared listener can read it from the
            	// clicked view.
            	btn.setTag(item.getHeader().getStreet());
            	btn.setOnClickListener(listener);
        	}
        }
        this.setContentView(layout);   
    }
}
