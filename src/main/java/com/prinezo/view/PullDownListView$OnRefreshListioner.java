package com.prinezo.view;

/**
 * onRefresh fires when a released header settles fully open; onLoadMore fires from startLoading.
 */
public interface PullDownListView$OnRefreshListioner {
    /**
     * 顶部刷新回调
     * */
    public void onRefresh();

    /**
     * 底部刷新回调
     * */
    public void onLoadMore();
}
