package com.prinezo.view.xlistview.water;

import android.view.ViewTreeObserver;

/**
 * Takes the header content's height once it has been laid out, then stops listening.
 */
final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private XListView listView;

    GlobalLayoutListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        listView.headerHeight = listView.headerContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
