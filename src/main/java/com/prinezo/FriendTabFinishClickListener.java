/*
 * Click listener that calls finish on the TabFriend activity given at construction.
 */
package com.prinezo;

import android.view.View;

final class FriendTabFinishClickListener implements android.view.View.OnClickListener
{
    private TabFriend friendTab;

    FriendTabFinishClickListener(TabFriend tab)
    {
	this.friendTab = tab;
    }

    @Override
    public final void onClick(View view)
    {
	this.friendTab.finish();
    }

}
