/*
 * Binds a list of UserInfo items to rows that show text, a relative time and an optional picture
 * inside a bubble aligned right or left. getView inflates a row only when no recycled view is
 * offered, and keeps its child views in a NewsViewHolder stored as the view tag. Every bind sets
 * the alignment, background, text, picture visibility and time again, so a recycled row keeps
 * nothing from its previous item. Tapping a picture goes through NewsImagePreviewClickListener,
 * which uses resolveImageUrl.
 */
package com.prinezo;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.UserInfo;

import java.util.List;

/**
 * 自定义的列表适配器类。
 * <p/>
 *
 */
public final class NewsListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, and read by NewsImagePreviewClickListener to start the viewer.
     */
    Context context;
    /**
     * 列表集合与数据集。
     */
    private List items;

    /**
     * 建构一个列表。
     *
     * @param context 上下文。
     * @param items   数据。
     */
    public NewsListAdapter(final Context context, final List items) {
        this.context = context;
        // The list is kept by reference, and getView casts each element to UserInfo, so every
        // element must be one.
        this.items = items;
    }

    /**
     * 返回列表的项目数。
     *
     * @return 项目数。
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * 根据位置获得列表中的内容，总是返回null。
     *
     * @param i 要获得内容的位置。
     * @return null。
     */
    @Override
    public final Object getItem(final int i) {
        return null;
    }

    /**
     * 返回列表项目的编号，总是返回0。
     *
     * @param i 项目的位置。
     * @return 0。
     */
    @Override
    public final long getItemId(final int i) {
        return 0L;
    }

    /**
     * 填充列表项目的方法。
     *
     * @param position    列表中项目的位置。
     * @param convertView 项目。
     * @param v           当前列表的视图。
     * @return 项目。
     */
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup v) {
        // 取得特定位置的内容。
        final UserInfo userInfo = (UserInfo) items.get(position);
        // convertView is non-null when the list recycles a row; only then are the inflation and
        // view lookups skipped.
        View view = convertView;
        NewsViewHolder holder;
        if (view == null) { // 如果不是复用的布局与组件。
            // 获取系统的LayoutInflate实例。
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 获取布局xml文件。
            view = inflater.inflate(2130903108, null);
            holder = new NewsViewHolder(this);
            // 获取文本。
            holder.contentView = (TextView) view.findViewById(R.id.content);
            // 控制文本对齐的布局。
            holder.alignLayout = (RelativeLayout) view.findViewById(R.id.desc_layout);
            // The holder keeps both layouts because alignment and bubble background are set
            // separately on every bind.
            holder.bubbleLayout = (RelativeLayout) view.findViewById(R.id.tv_bubble);
            // 获取时间。
            holder.timeView = (TextView) view.findViewById(R.id.timestamp);
            // 获取图片。
            holder.imageView = (ImageView) view.findViewById(R.id.iv_userhead);
            // 设置到标记中。
            view.setTag(holder);
        } else {
            // 从标记中取得数据。
            holder = (NewsViewHolder) view.getTag();
        }
        // 判断要显示的内容位置。
        if (userInfo.getLevel() == 1) { // 从我发出的。
            // 匹配文本。
            holder.alignLayout.setGravity(Gravity.RIGHT);
            // getZip must not be null here. One of four backgrounds is chosen from the direction
            // and whether getZip equals "1". For example, level 1 with zip "1" takes this branch,
            // and level 2 with zip "0" takes the last else.
            if (userInfo.getZip().equals("1")) {
                holder.bubbleLayout.setBackgroundResource(2130838716);
            } else {
                holder.bubbleLayout.setBackgroundResource(2130838714);
            }
        } else {            // 收到的。
            // 匹配文本。
            holder.alignLayout.setGravity(Gravity.LEFT);
            if (userInfo.getZip().equals("1")) {
                holder.bubbleLayout.setBackgroundResource(2130838715);
            } else {
                holder.bubbleLayout.setBackgroundResource(2130838713);
            }
        }
        // 显示文本
        holder.contentView.setText(userInfo.getStreet());
        // 如果图片的url地址不为空的话。
        if (userInfo.getCountry() != null && userInfo.getCountry().trim().length() > 0) {
            // Visibility is set in both branches because a recycled row may arrive with the
            // picture either shown or hidden.
            holder.imageView.setVisibility(View.VISIBLE);   // 显示图片组件。
            // 显示图片。
            ImageLoader.getInstance().displayImage(userInfo.getCountry(), holder.imageView,
                    null, AppConfig.userData);
            // 设置组件的监听事件。
            holder.imageView.setOnClickListener(new NewsImagePreviewClickListener(this, userInfo));
        } else {
            // 不显示图片组件。
            holder.imageView.setVisibility(View.GONE);
        }
        // 显示时间。
        holder.timeView.setText(AppUtils.getTimeAgo("yyyy-MM-dd HH:mm:ss", userInfo.getCity()));
        // 返回列表项目。
        return view;
    }

    /**
     * 将网站相对的路径转换为绝对路径。
     *
     * @param imageUrl 原来的绝对或相对路径。
     * @return 修改过的路径。
     */
    public static String resolveImageUrl(final String imageUrl) {
        // Only a non-null path that does not start with http and contains the fixed marker gets
        // the upload base prefixed. A null path, or one already starting with http, is returned
        // unchanged.
        if (imageUrl != null && !imageUrl.startsWith("http") && imageUrl.contains("edevfdzh")) {
            return "http://www.app.example/upload/" + imageUrl;
        }
        return imageUrl;
    }
}
