/*
 * Quick-menu handler keyed by the action code given at construction. 0 calls loadPage(true), 1 and
 * 2 set the post type to POST or QUESTION and show the publish pop-up, and other codes do nothing.
 */
package com.prinezo;

import android.view.View;

import com.umeng.a.a_2;

final class SquareQuickMenuClickListener implements View.OnClickListener {
  private SquarePageBase base;
  private final int action;
  
  SquareQuickMenuClickListener(SquarePageBase base, int action) {
	  this.base = base;
	  this.action = action;
  }

  @Override
  public final void onClick(View view) {
      switch (action){
      default:
    	  return;
      case 0:
          base.loadPage(true);
          a_2.a(base, StatEvent.SQUARE_QUICK_MENU_REFRESH.name());
          return;
      case 1:
          a_2.a(base, StatEvent.SQUARE_QUICK_MENU_POST.name());
          // topicHolder is set before showPopup because the pop-up's click handler reads it.
          base.topicHolder = PostType.POST;
          base.showPopup();
          return;
      case 2:
          a_2.a(base, StatEvent.SQUARE_QUICK_MENU_QUESTION.name());
          base.topicHolder = PostType.QUESTION;
          base.showPopup();
      }
  }
}
