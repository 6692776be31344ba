/*
 * Handles the reply to an invitation sent by AddFriendButtonListener. An error shows a long toast.
 * A success stores the response's friend status on the search item as it is and refreshes the
 * search adapter, which picks the row's button or icon from that status.
 */
package com.prinezo;

import android.content.Context;
import android.widget.Toast;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.ResponseKeys;
import com.prinezo.decoder.ResponseCallback;

import java.util.Map;

final class AddFriendRequestCallback extends ResponseCallback {

    /**
     * Constructor
     */
    AddFriendRequestCallback(AddFriendButtonListener owner, Context context, boolean isShowDialog, String title, String message, boolean isCancelable, FriendSearchItem item) {
        // The isShowDialog and isCancelable arguments are ignored; true is always passed.
        super(context, true, title, message, true);
        this.owner = owner;
        this.item = item;
    }

    /**
     * Override onError()
     */
    @Override
    public final void onError(ApiEndpoint type, ResponseStatus status, int code) {
        super.onError(type, status, code);
        Toast.makeText(owner.adapter.activity, 2131296525, Toast.LENGTH_LONG).show();
    }

    /**
     * Override onSuccess()
     */
    @Override
    public final void onSuccess(Object... result) {
        Map <String,String> map = (Map <String, String>) result[0];
        String flag = map.get(ResponseKeys.friendStatusKey);
        StatEvent add = StatEvent.SEARCHFRIEND_ADD_FRIEND;
        com.umeng.a.a_2.a(owner.adapter.activity, add.name());
        // Any status value is stored, not only "2" as in AddFriendCallback.
        item.status = flag;
        owner.adapter.notifyDataSetChanged();
    }

    private final FriendSearchItem item;
    private AddFriendButtonListener owner;
}
