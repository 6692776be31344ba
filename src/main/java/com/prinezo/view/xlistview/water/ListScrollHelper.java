package com.prinezo.view.xlistview.water;

/**
 * The list type that scroll events name; BaseListView passes itself.
 */
public interface ListScrollHelper {

    /**
     * Scroll events of a BaseListView, set with setScrollListener.
     */
    public interface ScrollListener {
        public void onScrollStateChanged(ListScrollHelper view, int scrollState);

        public void onScroll(ListScrollHelper view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount);
    }
}
