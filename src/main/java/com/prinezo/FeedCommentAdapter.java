/*
 * Supplies the comment rows for the feed item held by FeedCommentActivity. Count, item and row all
 * read activity.feedItem.getImages() on each call, so the list shows whatever that list holds at
 * the time. Each row view is inflated once and its views are cached in a CommentViewHolder kept as
 * the view's tag. On each bind the row is refilled with the commenter, an optional reply target,
 * the title, the link and a rounded avatar. Tapping a row hands its owner to MentionClickListener.
 */
package com.prinezo;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Badge;
import com.prinezo.feed.ShareRecord;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;

final class FeedCommentAdapter extends BaseAdapter {

	FeedCommentActivity activity;

	FeedCommentAdapter(FeedCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.feedItem.getImages().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.feedItem.getImages().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The cast assumes every element of getImages() is a ShareRecord; any other type throws
		// ClassCastException here.
		ShareRecord comment = (ShareRecord) activity.feedItem.getImages()
				.get(position);
		Badge owner = comment.getOwner();

		CommentViewHolder viewHolder;
		if (convertView == null) {
			convertView = ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.comment_item, null);
			viewHolder = new CommentViewHolder(activity);
			viewHolder.avatar = (ImageView) convertView
					.findViewById(R.id.avatar);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.nick);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.reply);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CommentViewHolder) convertView.getTag();
		}
		String note = comment.getNote();//回复人备注
		String desc = "";
		// A non-empty note makes desc the post_reply string followed by <note>:, so a note "Lily"
		// gives that string plus "<Lily>:". A null or empty note leaves desc empty, so only the
		// owner note and title show.
		if(note != null && note.length() >0){
			desc = activity.getResources().getString(
					R.string.post_reply) + "<"+note+">:";
		}
		viewHolder.nameView.setText(owner.getNote() + ":"
				+ desc + Html.fromHtml(comment.getTitle()));
		viewHolder.contentView.setText(comment.getLink());
		String url = AppUtils.getHeadUrl(owner.getLabel(), owner.getTag());

		ImageLoader.getInstance().displayImage(url, viewHolder.avatar,
				DisplayOption.ROUNDED_CORNER, false);
		// A new listener is set on every bind, so a recycled view always points at the owner of
		// the row it now shows.
		convertView.setOnClickListener(new MentionClickListener(this,owner));
		return convertView;
	}

}
