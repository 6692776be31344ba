package com.prinezo;

import android.view.View;

import com.prinezo.popup.Alignment;

/**
 * Handles the feed's cover and title bar buttons: cover source, filter menu and back.
 */
final class TabFeedClickListener implements View.OnClickListener {
    private TabFeed feed;

    TabFeedClickListener(TabFeed tabFeed) {
        this.feed = tabFeed;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.cover_url:
                // Only the user's own feed offers a new cover, from the camera or the album.
                if (feed.isSelf) {
                    TabFeed.showCoverDialog(feed);
                }
                break;
            case R.id.title:
                // 点击显示菜单
                feed.feedMenu.show(v, Alignment.CENTER);
                break;
            case R.id.cancel_btn:
                feed.finish();
                break;
        }
    }
}
