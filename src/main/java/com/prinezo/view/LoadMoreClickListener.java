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
    // Starts loading only while access$800 returns false.
    if (!PullDownListView.access$800(this.listView))
      this.listView.startLoading();
  }
}
