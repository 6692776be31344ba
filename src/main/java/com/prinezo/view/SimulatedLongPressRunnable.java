/*
 * Runnable that ends a touch sequence on the list's children. It marks the list's touch as
 * blocked, then dispatches a cancel event built from the saved down event and timed one long-press
 * timeout after it.
 */
package com.prinezo.view;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class SimulatedLongPressRunnable
  implements Runnable
{
  private PullDownListView listView;

  SimulatedLongPressRunnable(PullDownListView listView)
  {
    this.listView = listView;
  }

  SimulatedLongPressRunnable(PullDownListView listView, byte unused)
  {
    this(listView);
  }

  @Override
  public void run()
  {
    // The rest of the gesture is blocked before the cancel event is dispatched.
    this.listView.touchBlocked = true;
    // Action 3 is MotionEvent.ACTION_CANCEL; the event keeps the down event's down time, position
    // and meta state.
    MotionEvent cancelEvent = MotionEvent.obtain(this.listView.downEvent.getDownTime(), this.listView.downEvent.getEventTime() + ViewConfiguration.getLongPressTimeout(), 3, this.listView.downEvent.getX(), this.listView.downEvent.getY(), this.listView.downEvent.getMetaState());
    this.listView.dispatchToChildren(cancelEvent);
  }
}
