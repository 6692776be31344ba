/*
 * Runnable that schedules the list view's autoScrollRunnable after 100 ms when the inner list has
 * an item long-click listener, and otherwise does nothing.
 */
package com.prinezo.view;

final class LongPressCheckRunnable
  implements Runnable
{
  private PullDownListView listView;

  LongPressCheckRunnable(PullDownListView listView)
  {
    this.listView = listView;
  }

  LongPressCheckRunnable(PullDownListView listView, byte unused)
  {
    this(listView);
  }

  @Override
  public void run()
  {
    if (this.listView.listView.getOnItemLongClickListener() != null)
      this.listView.postDelayed(this.listView.autoScrollRunnable, 100L);
  }
}
