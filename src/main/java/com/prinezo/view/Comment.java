/*
 * Renders the comments of a feed item as a vertical stack of rows. bindComments clears old rows,
 * hides the view when the item has no records, and inflates one row per non-null ShareRecord: an
 * avatar loaded through Universal Image Loader, a name line built from the owner's note, an
 * optional reply prefix and the title, and a time-ago line. addDivider puts a divider between rows
 * and gives it the next id from nextViewId. When the count parsed from getMediaUrl is above 3, a
 * centred "more replies" row is added at the end. Taps on the whole view go to
 * OpenFeedCommentListener, and avatar taps go to OpenTabFeedListener.
 */
package com.prinezo.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinezo.AppConfig;
import com.prinezo.FadeInImageListener;
import com.prinezo.R;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Badge;
import com.prinezo.feed.FeedItem;
import com.prinezo.feed.ShareRecord;

import java.util.List;

/**
 * 笔记评论内容，主要包括：
 * 1.评论
 * 2.评论人的头像和评论人的个性名称
 * 3.如果多于3个评论，则出现更多回复的提示
 *   效果如下：
 *  
 *   头像  标注姓名出现的地方
 *   |    |
 *   ●    我：我来了
 *        这么气派啊
 *        
 *   ------------------
 *      +更多回复
 * 
 */
public class Comment  extends LinearLayout {

	/**
	 * A single fade-in loading listener shared by every avatar load.
	 */
	private com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener imageLoader = new FadeInImageListener();
	Context context;
	FeedItem data;
	/**
	 * Counter for divider ids. removeAllViews does not reset it, so ids keep rising across binds.
	 */
	private int nextViewId = 0;

	public Comment(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setBackgroundResource(R.drawable.comment_bg);
		this.setOrientation(VERTICAL);
		this.setOnClickListener(new OpenFeedCommentListener(this));	
	}
	
	private void addDivider(){
		ImageView img = new ImageView(context);
		img.setImageResource(R.drawable.div_comment);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
    			ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); 		
		img.setPadding(0, 5, 0, 5);
		img.setId(nextViewId++);
		this.addView(img,params);
	}
		
	/**
	 * 生成评论
	 */
	public void bindComments(FeedItem FeedItem){		
		
		// Rows from a previous bind are dropped first, so binding a recycled view does not stack
		// two items' comments.
		this.removeAllViews();
		
		// With no records the view is hidden and the loop adds nothing, but the footer check
		// further down still runs.
		if(FeedItem.getImages().size() == 0)
			this.setVisibility(View.GONE);
		else
			this.setVisibility(View.VISIBLE);				
				
		data = FeedItem;
		
		List<ShareRecord> ShareRecords = FeedItem.getImages();		
		int size = ShareRecords.size();
		for (int i =0;i<size;i++) {
			final ShareRecord ShareRecord = ShareRecords.get(i);			
			if (ShareRecord != null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final View v = inflater.inflate(R.layout.item_feed_comment, null);
				ImageView avatar = (ImageView) v.findViewById(R.id.avatar);
				TextView name = (TextView) v.findViewById(R.id.user_name);
				TextView comment = (TextView) v.findViewById(R.id.comment);
				name.setTextColor(Color.BLACK);							
				comment.setTextColor(Color.GRAY);							
				Badge  badge = ShareRecord.getOwner();
				String url = AppUtils.getHeadUrl(badge.getLabel(), badge.getTag());
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, avatar, AppConfig.avatarOptions, imageLoader);
				avatar.setOnClickListener(new OpenTabFeedListener(this,badge));
				String label = "";
				// For example, a note "Ann" gives the reply string followed by "<Ann>:\n". A null
				// or empty note leaves the prefix empty.
				if(ShareRecord.getNote() != null && ShareRecord.getNote().length() > 0)
					label = context.getResources().getString(R.string.reply)
						+ "<"+ShareRecord.getNote()
						+">:\n" ; 
				
				// Concatenating the Spanned from Html.fromHtml into a String keeps only its plain
				// text, so the HTML styling is lost.
				name.setText(badge.getNote() + ":\n" + label + Html.fromHtml(ShareRecord.getTitle()));			
				// getLink is read as a timestamp in the pattern yyyy-MM-dd HH:mm:ss and shown as a
				// relative time.
				comment.setText(AppUtils.getTimeAgo("yyyy-MM-dd HH:mm:ss", ShareRecord.getLink()));
				this.addView(v);
				// Dividers go only between rows. For example, three records give dividers after
				// rows 0 and 1.
				if(i < size -1)
					this.addDivider();
			}				
		}
		
		// 评论数多于3条时显示更多回复
		if(FeedItem.getMediaUrl() != null && Integer.valueOf(FeedItem.getMediaUrl()) > 3) {
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity(Gravity.CENTER);
			 
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
	            	ViewGroup.LayoutParams.FILL_PARENT,
	                ViewGroup.LayoutParams.WRAP_CONTENT);
	    	
			// 添加图标
			ImageView img = new ImageView(context);
			img.setImageResource(R.drawable.comment_more);
			layout.addView(img);			
			
			// 添加文本
			TextView msg = new TextView(context);
			// The reply_more format string receives the parsed count, for example 5.
			msg.setText(String.format(context.getResources().getString(R.string.reply_more),Integer.valueOf(FeedItem.getMediaUrl())));
			layout.addView(msg);
			
			// The divider before the footer is added only when no descendant currently has id 3.
			if (this.findViewById(3) == null)
				addDivider();
			this.addView(layout, layoutParams);
		}
	}
}
