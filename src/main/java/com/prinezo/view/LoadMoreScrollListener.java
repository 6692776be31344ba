package com.prinezo.view;

import android.widget.AbsListView;

final class LoadMoreScrollListener
  implements AbsListView.OnScrollListener
{
  private PullDownListView listView;

  LoadMoreScrollListener(PullDownListView listView)
  {
    this.listView = listView;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    if (this.listView.footerEnabled)
    {
      // While the footer is enabled, headerEnabled is true only when the last visible row is within
      // one of the end. Example: first 10, visible 9, total 20 gives 19 >= 19, which is true.
      if (firstVisibleItem + visibleItemCount >= -1 + totalItemCount)
      {
        this.listView.headerEnabled = true;
        return;
      }
      this.listView.headerEnabled = false;
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Scroll state 0 is idle. Loading starts on stopping only if both flags are set and no load
    // is running.
    if ((this.listView.headerEnabled) && (scrollState == 0) && (this.listView.footerEnabled) && (this.listView.state != 1))
      this.listView.startLoading();
  }
}
