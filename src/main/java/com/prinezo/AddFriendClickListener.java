package com.prinezo;

import android.view.View;
import android.widget.Toast;

import com.prinezo.api.ApiClient;
import com.prinezo.feed.Product;
import com.prinezo.feed.ProductRef;

/**
 * Add Friend (without message)
 */
final class AddFriendClickListener implements android.view.View.OnClickListener {

    /**
     * Constructor
     */
    AddFriendClickListener(FriendListAdapter owner, Product friend, ProductRef relation) {
        this.owner = owner;
        this.friend = friend;
        this.relation = relation;
    }

    /**
     * Send the friend request on click
     */
    @Override
    public final void onClick(View v) {
        // 不能添加自己为好友
        AddFriendCallback callback = new AddFriendCallback(this,
                                                           owner.activity,
                                                           true,
                                                           "\u63d0\u793a",
                                                           "\u6b63\u5728\u5904\u7406",
                                                           true,
                                                           friend,
                                                           relation);
        // equals is called on friend.getLabel(), so it must not be null. A mid equal to the one from
        // ApiUtils.readMotherObject() only shows a short toast and sends nothing.
        if (!friend.getLabel().equals(com.baidu.android.common.util.ApiUtils.readMotherObject().getLabel())) {
            // The token is read on each click, not kept in the listener.
            String token = com.baidu.android.common.util.ApiUtils.getLoginPref(owner.activity, "token");
            ApiClient client = new ApiClient(owner.activity);
            client.userFdInvite(token, friend.getLabel(), callback);
        } else {
            Toast.makeText(owner.activity, "\u4e0d\u80fd\u6dfb\u52a0\u81ea\u5df1\u4e3a\u597d\u53cbo(\u2229_\u2229)o ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Package-private because AddFriendCallback reaches parent.owner.activity and calls
     * notifyDataSetChanged on it after a success.
     */
    private final ProductRef relation;
    private final Product friend;
    FriendListAdapter owner;
}
