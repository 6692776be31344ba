/*
 * Click handler for a search result row's add button. Unless the row's mid equals the label of
 * ApiUtils.readMotherObject(), it sends a friend invitation through ApiClient.userFdInvite. The
 * reply goes to AddFriendRequestCallback, which gets this listener and the item so it can update
 * the row and refresh the adapter.
 */
package com.prinezo;

import android.view.View;
import android.widget.Toast;

import com.prinezo.api.ApiClient;

final class AddFriendButtonListener implements View.OnClickListener {
    /**
     * Package-visible because AddFriendRequestCallback reaches adapter.activity and
     * adapter.notifyDataSetChanged through its owner.
     */
    SearchResultAdapter adapter;
    private final FriendSearchItem item;

    /**
     * Constructor
     */
    AddFriendButtonListener(SearchResultAdapter adapter, FriendSearchItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Send the friend request on click
     */
    @Override
    public final void onClick(View v) {
        // Built before the check, so one is created even when the toast branch runs and nothing is
        // sent.
        AddFriendRequestCallback callback = new AddFriendRequestCallback(this,
                                                                         adapter.activity,
                                                                         true,
                                                                         "\u63d0\u793a",
                                                                         "\u6b63\u5728\u5904\u7406",
                                                                         true,
                                                                         item);
        // 不能添加自己为好友
        if (!com.baidu.android.common.util.ApiUtils.readMotherObject().getLabel().equals(item.mid)) {
            // Reached only when item.mid differs from the mid from ApiUtils.readMotherObject(); an equal mid shows a
            // short toast instead.
            String token = com.baidu.android.common.util.ApiUtils.getLoginPref(adapter.activity, "token");
            // The token comes from the login preference stored under "token".
            ApiClient client = new ApiClient(adapter.activity);
            client.userFdInvite(token, item.mid, callback);
        } else {
            Toast.makeText(adapter.activity, "\u4e0d\u80fd\u6dfb\u52a0\u81ea\u5df1\u4e3a\u597d\u53cbo(\u2229_\u2229)o ", Toast.LENGTH_SHORT).show();
        }

    }
}
