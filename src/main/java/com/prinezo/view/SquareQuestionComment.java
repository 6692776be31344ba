/*
 * Vertical layout that lists a question's comments. setComments inflates one row per non-null
 * Invoice with nick, memo and a relative time, and separates rows with divider images. When the
 * subtitle's total exceeds the list size, it appends a centered line saying how many more exist.
 */
package com.prinezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinezo.R;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Invoice;
import com.prinezo.feed.ItemList;

import java.util.List;

public class SquareQuestionComment extends LinearLayout {
	
	/**
	 * Set by setComments; its subtitle must hold a decimal comment total.
	 */
	ItemList comments;
	Context context;
	
	public SquareQuestionComment(Context context, AttributeSet set) {
		super(context, set);
		this.context = context;
		this.setBackgroundResource(R.drawable.square_comment_bg);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setOnClickListener(new SquareCommentClickListener(this));
	}
	
	/**
	 * Rows are appended without clearing earlier children, so a second call adds a second set.
	 */
	public final void setComments(ItemList comments) {
		this.comments = comments;
		LayoutInflater inflater;
		List<Invoice> invoices = comments.getItems();	
		int count = invoices.size();
		// hasRow puts a divider only between rows, never before the first.
		boolean hasRow = false;
		for(int i = 0; i < count; i++) {
			Invoice invoice = invoices.get(i);
			// A null entry gets no row but still counts toward count, which the "more" total
			// uses.
			if(invoice == null) continue;
			
		    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//此方法将xml文件解析为一个view实例
		    View v = inflater.inflate(R.layout.square_question_comment, null);//实例化文件中的列表对象
		    TextView nick = (TextView)v.findViewById(R.id.square_question_comment_nick);
		    TextView memo = (TextView)v.findViewById(R.id.square_question_comment_memo);
		    TextView dateTime = (TextView)v.findViewById(R.id.square_question_comment_time);
		    com.baidu.android.common.util.ApiUtils.setEmojiText(nick, invoices.get(i).getItem().getNote());
		    com.baidu.android.common.util.ApiUtils.setEmojiText(memo, invoices.get(i).getMemo());
		    // The reference is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as time ago.
		    dateTime.setText(AppUtils.getTimeAgo("yyyy-MM-dd HH:mm:ss", invoices.get(i).getReference()));
		    if(hasRow) {
				addDivider();
			}
		    this.addView(v);
		    hasRow = true;
		}
		
		// A non-numeric subtitle throws NumberFormatException. Example: subtitle "5" with 3
		// entries shows the more line with 2.
		int commentCount = Integer.valueOf(comments.getSubtitle());
		if(commentCount > count) {
			LinearLayout wrapper = new LinearLayout(context);
			wrapper.setOrientation(LinearLayout.HORIZONTAL);
			wrapper.setGravity(Gravity.CENTER);
			LayoutParams wrapperParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			TextView countDesc = new TextView(context);
			countDesc.setText(String.format(context.getResources().getString(R.string.square_question_comment_more), commentCount - count));
			countDesc.setTextColor(context.getResources().getColor(R.color.color_square_content_gray));
			wrapper.addView(countDesc);
			// This divider is added even when no row was shown above it.
			addDivider();
			this.addView(wrapper, wrapperParams);
		}
	}
	
	private final void addDivider() {
		ImageView divider = new ImageView(context);
		divider.setImageResource(R.drawable.feed_divider);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		divider.setPadding(0, 5, 0, 5);
		this.addView(divider, params);
	}  
	
}
