package com.prinezo.view.bangmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.prinezo.R;

/**
 * Quick-action menu: a toggle button that shows or hides a row of item views. A tap on an item
 * hides the row and then runs that item's listener. Items keep their own ids.
 */
public class ArcMenu extends LinearLayout {
    private LinearLayout items;

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.arc_menu, this);
        items = (LinearLayout) findViewById(R.id.arc_menu_items);
        findViewById(R.id.arc_menu_toggle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                items.setVisibility(items.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    public void addItem(View item, final OnClickListener listener) {
        items.addView(item);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                items.setVisibility(GONE);
                listener.onClick(v);
            }
        });
    }
}
