/*
 * Handles a tap in the publish pop-up. It closes the pop-up; then, for views with a non-zero id,
 * it opens PublishActivity for a result, passing the chosen post type's ordinal and the view's
 * String tag.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

final class SquarePublishMenuClickListener implements View.OnClickListener {
  private SquarePageBase base;
  
  SquarePublishMenuClickListener(SquarePageBase base) {
	  this.base = base;
  }
  
    @Override
	public final void onClick(View view) {
    	int id = view.getId();
        Intent activity = new Intent(base, PublishActivity.class);
        if (base.popupWindow.isShowing())
        	base.popupWindow.dismiss();
        if (id != 0) {
        	activity.putExtra("com.prinezo.sth_publish", base.topicHolder.ordinal());
        	activity.putExtra("com.prinezo.sth_publish_notes_mmbgroup",
                	(String) view.getTag());
        	base.startActivityForResult(activity, 0);
        }
	}
}
