package com.prinezo.view;

import android.view.View;

final class LoadMoreClickListener
  implements View.OnClickListener
{
  private PullDownListView listView;

  LoadMoreClickListener(PullDownListView listView)
  {
    this.listView = listView;
  }

  @Override
  public void onClick(View view)
  {
    // Starts loading only while no load is running (state 1).
    if (this.listView.state != 1)
      this.listView.startLoading();
  }
}
