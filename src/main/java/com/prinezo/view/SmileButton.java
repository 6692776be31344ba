/*
 * Horizontal button showing a smile icon and a count. The constructor adds both children and a
 * click listener built from this button. The setters store the activity, the handler and a feed
 * item, whose id and member list are kept alongside it. setIcon picks from a fixed six-entry
 * table.
 */
package com.prinezo.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinezo.PushEventHandler;
import com.prinezo.R;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.FeedItem;

import java.util.List;

public class SmileButton extends LinearLayout {
    static int[] smileIconsAlt = new int[]{R.drawable.smile_01, R.drawable.smile_04, R.drawable.smile_10, R.drawable.smile_13, R.drawable.smile_17, R.drawable.smile_00};
    private static int[] smileIcons = new int[]{R.drawable.smile_02, R.drawable.smile_05, R.drawable.smile_11, R.drawable.smile_14, R.drawable.smile_18, R.drawable.smile_00};

    private TextView countText;
    private ImageView icon;

    PopupWindow popup;
    PushEventHandler clickListener;
    String title;
    List smileList;

    RelativeLayout container;
    FeedItem feedItem;
    Activity activity;
    ResponseCallback responseCallback;
    Context context;


    public SmileButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Padding of 5 is in raw pixels, not scaled for density.
        this.setPadding(5, 5, 5, 5);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setBackgroundResource(R.drawable.listitem_body_button);
        this.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        icon = new ImageView(this.context);
        icon.setImageResource(R.drawable.smile_00);
        countText = new TextView(this.context);
        addView(icon);
        addView(countText);
        this.setOnClickListener(new SmileButtonClickListener(this));
    }

    /**
     * index is 1-based: 1 to 6 map to smileIcons[0..5]. A value of 0 or anything above 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void setIcon(int index) {
        icon.setImageResource(smileIcons[index - 1]);
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setClickListener(PushEventHandler listener){
        clickListener = listener;
    }

    /**
     * data must not be null. title takes the item's id and smileList its members.
     */
    public final void setData(FeedItem data) {
        feedItem = data;
        title = data.getId();
        smileList = data.getMembers();
    }

    /**
     * A count of 0 clears the text.
     */
    public final void setCount(int count) {
        if (count != 0) {
            countText.setText(String.valueOf(count));
        } else {
            countText.setText("");
        }
    }
}
