/*
 * List adapter that reads straight from the activity's comments list, so any change there needs
 * notifyDataSetChanged. Each row shows the comment's memo, the note of its item and a relative
 * time.
 */
package com.prinezo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Invoice;

final class QuestionCommentAdapter extends BaseAdapter {
	private SquareQuestionCommentActivity activity;
	
	QuestionCommentAdapter(SquareQuestionCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		
		Invoice invoice = (Invoice)activity.comments.get(position);
		QuestionCommentViewHolder holder;
		// Rows are recycled: a new view and holder are made only when convertView is null;
		// otherwise the holder stored in the view's tag is reused.
		if (view == null) {
			holder = new QuestionCommentViewHolder(this);
			view = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.mmb_question_comment_list_item, null);
			holder.title = (TextView)view.findViewById(R.id.title);
			holder.subtitle = (TextView)view.findViewById(R.id.subtitle);
			holder.time = (TextView)view.findViewById(R.id.comment_list_time);
			view.setTag(holder);
		}
		else
			holder = (QuestionCommentViewHolder)view.getTag();
		// Both texts go through setEmojiText rather than setText.
		ApiUtils.setEmojiText(holder.title, invoice.getMemo());
		ApiUtils.setEmojiText(holder.subtitle, invoice.getItem().getNote());
		// The reference value is read as a timestamp in the pattern yyyy-MM-dd HH:mm:ss.
		holder.time.setText(AppUtils.getTimeAgo("yyyy-MM-dd HH:mm:ss", invoice.getReference()));
		return view;
	}
}
