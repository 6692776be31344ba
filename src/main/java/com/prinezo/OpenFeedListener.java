/*
 * Opens the feed of the user whose avatar was tapped on a notice row. A click builds a TabFeed
 * intent with the badge label as "mid", "all" and "tab" false and type ALLFEED, then starts it
 * from the clicked view's context.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.Badge;

final class OpenFeedListener implements View.OnClickListener {

    private NoticeAdapter adapter;
    private final Badge userInfo;

    OpenFeedListener(NoticeAdapter noticeAdapter, Badge badge) {
        this.adapter = noticeAdapter;
        this.userInfo = badge;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, TabFeed.class);
        intent.putExtra("mid", this.userInfo.getLabel());
        intent.putExtra("all", false);
        intent.putExtra("tab", false);
        intent.putExtra("type", FeedType.ALLFEED);
        v.getContext().startActivity(intent);
    }
}
