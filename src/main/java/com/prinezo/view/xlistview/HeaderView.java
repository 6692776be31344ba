/*
 * Adds the inflated header container at height 0, so the header starts collapsed, and aligns it to
 * this layout's bottom; the pull height is written to and read from the container's own height.
 */
package com.prinezo.view.xlistview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.R;

/**
 * Pull-to-refresh header of XListView. Its visible height grows with the pull; the state is
 * 0 normal, 1 ready to refresh, 2 refreshing.
 */
public class HeaderView extends LinearLayout {
    private LinearLayout container;
    private ImageView arrow;
    private ProgressBar progressBar;
    private TextView hint;

    public HeaderView(Context context) {
        super(context);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);
        arrow = (ImageView) findViewById(R.id.xlistview_header_arrow);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
        hint = (TextView) findViewById(R.id.xlistview_header_hint_textview);
    }

    /**
     * The arrow hides in state 2 and is turned 180 degrees only in state 1; any value other than 0
     * or 1 shows the loading text.
     */
    public void setState(int state) {
        arrow.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
        arrow.setRotation(state == 1 ? 180 : 0);
        if (state == 0) {
            hint.setText(R.string.xlistview_header_hint_normal);
        } else if (state == 1) {
            hint.setText(R.string.xlistview_header_hint_ready);
        } else {
            hint.setText(R.string.xlistview_header_hint_loading);
        }
    }

    public void setVisibleHeight(int height) {
        // Clamped rather than ignored: a height of -15 becomes 0, fully collapsing the header.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    /**
     * Returns the pixel height last set, which is 0 right after construction.
     */
    public int getVisibleHeight() {
        return container.getLayoutParams().height;
    }
}
