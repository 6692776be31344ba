/*
 * Opens SearchFriendActivity from TabFriend with an explicit intent that carries no extras;
 * TabFriend is not finished.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

final class FriendTabSearchClickListener implements android.view.View.OnClickListener
{
    private TabFriend friendTab;

    FriendTabSearchClickListener(TabFriend friendTab)
    {
	this.friendTab = friendTab;
    }

    @Override
    public final void onClick(View v) {
	Intent intent = new Intent();
	intent.setClass(this.friendTab, SearchFriendActivity.class);
	this.friendTab.startActivity(intent);
    }
}
