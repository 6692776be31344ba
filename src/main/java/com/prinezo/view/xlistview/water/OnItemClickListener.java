package com.prinezo.view.xlistview.water;

/**
 * Row click on an XListView, given the list position (headers included).
 */
public interface OnItemClickListener {
    public void onItemClick(int position);
}
