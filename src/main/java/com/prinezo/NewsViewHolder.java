package com.prinezo;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 自定义的辅助类。
 * <p/>
 *
 */
final class NewsViewHolder {
    /**
     * 对话的文本/表情。
     */
    TextView contentView;
    /**
     * 文字发出/收到的时间。
     */
    TextView timeView;
    /**
     * 要显示的图片内容。
     */
    ImageView imageView;
    /**
     * 文本内容区域布局。
     */
    RelativeLayout alignLayout;
    /**
     * 布局。
     */
    RelativeLayout bubbleLayout;

    /**
     * 建构缓存对象。
     */
    NewsViewHolder(final NewsListAdapter adapter) {
    }
}
