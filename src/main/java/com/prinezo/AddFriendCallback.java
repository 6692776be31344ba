/*
 * Handles the reply to an invitation sent by AddFriendClickListener. An error shows a long toast
 * after the base handling. A success reads the friend status from the response map. Only a status
 * of 2 writes a Session row through DatabaseManager (key = friend label, token "2", secret =
 * current user label), sets relation.label to "2" and refreshes the owner's adapter.
 */
package com.prinezo;

import android.content.Context;
import android.widget.Toast;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.Permission;
import com.prinezo.constants.ResponseKeys;
import com.prinezo.database.DatabaseManager;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.Session;
import com.prinezo.feed.Product;
import com.prinezo.feed.ProductRef;

import java.util.Map;

/**
 * Add Friend - Ajax callback
 */
final class AddFriendCallback extends ResponseCallback {

    /**
     * Constructor
     */
    AddFriendCallback(AddFriendClickListener parent, Context context, boolean isShowDialog, String title, String message, boolean isCancelable, Product friend, ProductRef relation) {
        // The isShowDialog and isCancelable arguments are not passed on; the base class always
        // gets true for both.
        super(context, true, title, message, true);
        this.parent = parent;
        this.friend = friend;
        this.relation = relation;
    }

    /**
     * Override onError()
     */
    @Override
    public final void onError(ApiEndpoint type, ResponseStatus status, int code) {
        super.onError(type, status, code);
        Toast.makeText(parent.owner.activity, 2131296525, Toast.LENGTH_LONG).show();
    }

    /**
     * Override onSuccess()
     */
    @Override
    public final void onSuccess(Object... result) {
        Map <String,String> map = (Map <String, String>) result[0];
        
        String friendFlag = map.get(ResponseKeys.friendStatusKey);
        StatEvent add = StatEvent.SEARCHFRIEND_ADD_FRIEND;
        // Runs on every success, before the flag is checked.
        com.umeng.a.a_2.a(parent.owner.activity, add.name());
        // A null flag skips the write. A non-numeric flag makes Integer.valueOf throw. For
        // example, "2" writes the row, while "1" changes nothing.
        if (friendFlag != null && Integer.valueOf(friendFlag).intValue() == 2) {
            // write to db
            Session entry = new Session();
            entry.setKey(friend.getLabel());
            entry.setToken("2");
            entry.setSecret(parent.owner.activity.currentUser.getLabel());
            DatabaseManager db = new DatabaseManager(parent.owner.activity.application);
            db.execute(Permission.FriendRelation_Wirte,
                            "/data/data/com.prinezo/databases/mmb.db",
                            false,
                            null, entry);
            // Updated in memory so the adapter's next getView sees the new relation without
            // reloading.
            relation.label = "2";
            parent.owner.notifyDataSetChanged();
        }
    }

    /**
     * Gives access to the owning adapter and its activity.
     */
    private AddFriendClickListener parent;
    private final Product friend;
    private final ProductRef relation;
}
