/*
 * Opens the image viewer screen for one row's picture and passes its resolved URL as the path
 * extra.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.UserInfo;

final class NewsImagePreviewClickListener implements View.OnClickListener {
    private NewsListAdapter adapter;

    /**
     * The item bound by getView. Each bind makes a new listener, so a recycled row opens its
     * current item's image.
     */
    private final UserInfo news;

    NewsImagePreviewClickListener(NewsListAdapter adapter, final UserInfo news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public final void onClick(final View v) {
        // 打开图片预览页面。
        final Intent intent = new Intent(adapter.context, MMBImageShower.class);
        // 传递路径参数。
        intent.putExtra("path", NewsListAdapter.resolveImageUrl(news.getCountry()));
        // 打开活动。
        adapter.context.startActivity(intent);
    }
}
