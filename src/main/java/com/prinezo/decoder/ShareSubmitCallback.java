/*
 * Wraps the ListingInfo result as the owner of a new ListingDetail and saves that one-item list
 * through FriendDao.saveFriends with false as its first argument.
 */
package com.prinezo.decoder;

import android.content.Context;

import com.prinezo.database.FriendDao;
import com.prinezo.feed.ListingDetail;
import com.prinezo.feed.ListingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求成功后存储到本地数据库
 * 
 */
final class ShareSubmitCallback extends ResponseCallback {

    /**
     * The database work uses this second context, not the one handed to the base class.
     */
    private final Context context3;

    ShareSubmitCallback(Context context1, Context context2) {
        super(context1);
        this.context3 = context2;

    }

    @Override
    public void onSuccess(Object... objs) {
        ListingInfo lis = (ListingInfo) objs[0];
        ListingDetail ld = new ListingDetail();
        ld.setOwner(lis);
        List<ListingDetail> ls = new ArrayList<ListingDetail>();
        ls.add(ld);
        FriendDao baby = new FriendDao(context3);
        baby.saveFriends(false, ls);
    }
}
