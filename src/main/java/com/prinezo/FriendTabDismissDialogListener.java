/*
 * Dialog button listener that only dismisses the dialog; the TabFriend constructor argument is not
 * kept.
 */
package com.prinezo;

import android.content.DialogInterface;

final class FriendTabDismissDialogListener implements android.content.DialogInterface.OnClickListener
{

    FriendTabDismissDialogListener(TabFriend tabFriend)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int arg1)
    {
	dialog.dismiss();
    }


}
