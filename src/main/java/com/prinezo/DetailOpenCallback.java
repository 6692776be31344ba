/*
 * Response callback that, after a request succeeds, opens SquareDetailActivity for the helper's
 * target item. It passes repId and an ItemDetails whose id is targetId and whose tag encodes the
 * feed type.
 */
package com.prinezo;

import android.content.Context;
import android.content.Intent;

import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.ItemDetails;
import com.prinezo.type.FeedType;

final class DetailOpenCallback extends ResponseCallback {
    private NoticeHelper activity;
    private final FeedType type;

    DetailOpenCallback(NoticeHelper helper, Context context, boolean showProgress,
                       String title, String message, boolean cancelable, FeedType type) {
        super(context, true, title, message, true);
        this.activity = helper;
        this.type = type;
    }

    @Override
    public final void onSuccess(Object... results) {
        // 打开帖子详情
        Intent intent = new Intent(context, SquareDetailActivity.class);
        // The response values are not read; success alone triggers this navigation.
        intent.putExtra("repID", activity.repId);
        ItemDetails details = new ItemDetails();
            details.setId(activity.targetId);
            // Post gets tag "0" and Question gets tag "1"; any other FeedType leaves the tag
            // unset.
            switch (type) {
                case Post:
                    details.setTag("0");
                    break;
                case Question:
                    details.setTag("1");
                    break;
            }
            intent.putExtra("subject", details);
        context.startActivity(intent);
    }
}
