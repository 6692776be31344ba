/*
 * Binds a list of ItemDetails comments to rows of the comment_text_list_item layout. getView
 * inflates a row only when no recycled view is given and caches its five text views in a
 * CommentListViewHolder kept as the view tag. It then sets every field again on each call, so a
 * recycled row keeps nothing from its previous comment.
 */
package com.prinezo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.ItemDetails;

import java.util.List;

public final class CommentListAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * Raw list; getView casts every element to ItemDetails.
	 */
	private List items = null;

	public CommentListAdapter(Context context, List arrayList) {
		this.context = context;
		this.items = arrayList;
	}

	@Override
	public final int getCount() {
		return (items.size());
	}

	@Override
	public final Object getItem(int position) {
		return (items.get(position));
	}

	@Override
	public final long getItemId(int position) {
		// The row id is the position itself, so an id follows the position and not the comment.
		return (position);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemDetails comment = (ItemDetails) items.get(position);
		CommentListViewHolder holder2 = null;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder2 = new CommentListViewHolder();
			convertView = inflater.inflate(R.layout.comment_text_list_item, null);
			holder2.titleView = (TextView) convertView
					.findViewById(R.id.comment_code);
			holder2.timeView = (TextView) convertView
					.findViewById(R.id.comment_time);
			holder2.avatarView = (TextView) convertView
					.findViewById(R.id.comment_name);
			holder2.authorView = (TextView) convertView
					.findViewById(R.id.comment_from);
			holder2.targetView = (TextView) convertView
					.findViewById(R.id.comment_to);

			convertView.setTag(holder2);
		} else {
			holder2 = (CommentListViewHolder) convertView.getTag();
		}
		// The hint is set first, and every branch below sets both the background and the text
		// colour, so recycled rows never keep an old style. With tag "1" and hint "0" the agree
		// background is used and the text is cleared; with tag "1" and any other hint the disagree
		// background shows the hint.
		holder2.titleView.setText(comment.getHint());
		if (comment.getTag().equals("0")) {
			holder2.titleView.setBackgroundResource(R.drawable.comment_normal);
			holder2.titleView.setTextColor(Color.BLACK);
		} else {
			holder2.titleView.setTextColor(Color.WHITE);
			if (comment.getHint().equals("0")) {
				holder2.titleView.setBackgroundResource(R.drawable.comment_agree);
				holder2.titleView.setText("");
			} else {
				holder2.titleView.setBackgroundResource(R.drawable.comment_disagree);
			}
		}
		holder2.timeView.setText(AppUtils.getTimeAgo("yyyy-MM-dd HH:mm:ss",
				comment.getCode2()));
		// Holder names differ from the ids: avatarView is the comment_name view showing getCode(),
		// authorView (comment_from) shows getItem2()'s note and targetView (comment_to) shows
		// getItem()'s note.
		com.baidu.android.common.util.ApiUtils.setEmojiText(holder2.avatarView, comment.getCode());
		com.baidu.android.common.util.ApiUtils.setEmojiText(holder2.authorView, comment.getItem2().getNote());
		com.baidu.android.common.util.ApiUtils.setEmojiText(holder2.targetView, comment.getItem().getNote());
		return convertView;
	}

}
