package com.prinezo;

import android.view.View;

import com.prinezo.popup.Alignment;

import java.io.File;

/**
 * Handles the feed title bar buttons: capture, filter menu and back.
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
                // Capture is offered only on the user's own feed. The file name uses the current
                // time in milliseconds, so each shot gets a new file.
                if (feed.isSelf) {
                    File imageFile = new File("/mnt/sdcard/",
                            "mmbcache/" + System.currentTimeMillis() + ".jpg");
                    feed.setCaptureFile(imageFile);
                    feed.startCapture();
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
