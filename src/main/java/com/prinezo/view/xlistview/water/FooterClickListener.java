package com.prinezo.view.xlistview.water;

import android.view.View;

/**
 * A tap on the footer loads the next page.
 */
final class FooterClickListener implements View.OnClickListener {
    private XListView listView;

    FooterClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}
