/*
 * Backs NoticAllActivity's notice list by reading its notices field on every call, so replacing
 * that list and calling notifyDataSetChanged is how the screen refreshes. Each row reuses a
 * recycled view when one is given and keeps its looked-up views in a NoticeViewHolder stored as
 * the view's tag. A row is filled from one Message2: the flag icon, the avatar, the name, the text
 * built by NoticeHelper.formatNotice and the channel. Its avatar also gets a listener that opens
 * that user's feed.
 */
package com.prinezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Badge;
import com.prinezo.feed.Message2;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;

final class NoticeAdapter extends BaseAdapter {

    NoticAllActivity activity;

    NoticeAdapter(NoticAllActivity a) {
        this.activity = a;
    }

    @Override
    public final int getCount() {
        return activity.notices.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.notices.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item when the list is reloaded.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Message2 notice = (Message2) activity.notices.get(position);
        NoticeViewHolder holder;
        // Only a new row is inflated and searched for views; a recycled row brings back the holder
        // set as its tag below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listitem_notice, null);
            holder = new NoticeViewHolder();
            holder.flagIcon = (ImageView) convertView.findViewById(R.id.flag_notice);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_notice_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_notice_name);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_nitice_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.et_notice_time);
            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }

        notice.getText();
        notice.getSender();
        String subject = notice.getSubject();
        Badge badge = notice.getBadge();
        String channel = notice.getChannel();
        notice.getRecipient();
        // A subject of "0" hides the flag and any other value shows it; both branches set
        // visibility, so a recycled row never keeps an old state. The subject must not be null.
        if (subject.equals("0")) {
            holder.flagIcon.setVisibility(View.GONE);
        } else {
            holder.flagIcon.setVisibility(View.VISIBLE);
        }

        // Only a non-blank badge tag loads a remote avatar, from a URL built from label and tag. A
        // null or whitespace-only tag sets the default image, which also replaces any picture left
        // on a recycled row.
        if (badge.getTag() != null && badge.getTag().trim().length() > 0) {
            String avatarUrl = AppUtils.getHeadUrl(badge.getLabel(), badge.getTag());
            ImageLoader.getInstance().displayImage(avatarUrl, holder.avatar, DisplayOption.ROUNDED_CORNER, false);
        } else {
            holder.avatar.setImageResource(R.drawable.ease_default_avatar);
        }
        holder.nameText.setText(badge.getNote());
        // A new helper per row; formatNotice needs only the context, so no FeedItem is passed.
        String content = new NoticeHelper(activity, null).formatNotice(notice);
        holder.contentText.setText(content);

        holder.timeText.setText(channel);
        // A new listener on each bind, so a recycled row opens the feed of the badge it now shows.
        holder.avatar.setOnClickListener(new OpenFeedListener(this, badge));
        return convertView;
    }

}
