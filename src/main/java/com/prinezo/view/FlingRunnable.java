/*
 * Animates a PullDownListView header by a distance. fling starts a Scroller, and run, posted to
 * the list view each frame, moves the header by the change in Y since the previous frame until the
 * scroll ends.
 */
package com.prinezo.view;

import android.widget.Scroller;

final class FlingRunnable
  implements Runnable
{
  private int lastY;
  private PullDownListView listView;
  private Scroller scroller;

  public FlingRunnable(PullDownListView listView)
  {
    this.listView = listView;
    this.scroller = new Scroller(listView.getContext());
  }

  public void fling(int distance, int duration)
  {
    // A zero distance becomes -1, so the scroller always has some movement to run.
    if (distance == 0)
      distance--;
    // Dropping pending posts first stops an earlier fling from stepping alongside this one.
    this.listView.removeCallbacks(this);
    this.lastY = 0;
    // Every fling lasts 300 ms, whatever duration is passed.
    this.scroller.startScroll(0, 0, 0, distance, 300);
    this.listView.post(this);
  }

  @Override
  public void run()
  {
    boolean scrolling = this.scroller.computeScrollOffset();
    int currY = this.scroller.getCurrY();
    // Example: with lastY 10 and currY 25 the header moves by 15, and lastY becomes 25.
    int deltaY = currY - this.lastY;
    if (scrolling)
    {
      this.listView.moveHeader(deltaY, true);
      this.lastY = currY;
      this.listView.post(this);
      return;
    }
    this.listView.removeCallbacks(this);
    // At the end, a finished refresh (state 2) goes back to idle, -1.
    if (this.listView.state == 2)
      this.listView.state = -1;
  }
}
