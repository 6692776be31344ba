/*
 * Registers itself as the platform scroll listener in each constructor and forwards both callbacks
 * to the one ScrollListener, passing itself instead of the platform's view argument; with no
 * listener set, events are dropped.
 */
package com.prinezo.view.xlistview.water;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that hands its own scroll events, with itself as the list, to one ScrollListener.
 */
public class BaseListView extends ListView implements ListScrollHelper, AbsListView.OnScrollListener {
    private ScrollListener scrollListener;

    public BaseListView(Context context) {
        super(context);
        // AbsListView holds one scroll listener, so a later outside call to setOnScrollListener
        // would replace this forwarding.
        super.setOnScrollListener(this);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        // A second call replaces the first listener, and null stops forwarding.
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(this, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(this, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
