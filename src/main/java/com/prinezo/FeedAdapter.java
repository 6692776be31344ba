/*
 * Binds a list of FeedItem objects to feed rows for a TabFeed screen. Each item's DisplayMode from
 * AppUtils.getMessageType picks one of four layouts and holder classes. getItemViewType returns
 * that mode's ordinal, so a recycled view comes back with a holder of the same class. getView
 * fills the common parts (icon, author avatar, time text, comments, smile button) and then the
 * parts specific to the mode, loading remote images through the shared image loader with one
 * fade-in listener. The click listeners it creates hold the adapter so they can use tabFeed to
 * start activities.
 */
package com.prinezo;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.prinezo.constants.FeedIcon;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Badge;
import com.prinezo.feed.Ballot;
import com.prinezo.feed.FeedItem;
import com.prinezo.feed.ShareRecord;
import com.prinezo.view.Comment;
import com.prinezo.view.SmileButton;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdapter extends BaseAdapter {
	/**
	 * Serves as context for the inflater, as the smile button's listener and activity, and as the
	 * starter for the click listeners.
	 */
	TabFeed tabFeed;

	public FeedAdapter(TabFeed tabFeed, ArrayList items) {
		this.tabFeed = tabFeed;
		// The caller's list reference is kept, so changes made to it appear once the list view
		// refreshes.
		this.items = items;
		this.inflater = (LayoutInflater) tabFeed
				.getSystemService("layout_inflater");
	}

	private ArrayList items;

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is used as the id, so an id follows the position and not the item.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		// Only the holder for this item's mode is set, and the mode switch below reads only that
		// one.
		EmptyItem emptyItem = null;
		TitleItem titleItem = null;
		PicViewHolder picItem = null;
		SubtitleItem subtitleItem = null;
		FeedItem item = (FeedItem) items.get(position);
		DisplayMode dm = AppUtils.getMessageType(item);

		String fid = item.getId();
		Badge authorBadge = item.getAuthor();
		String content = item.getText();
		String originHtml = item.getSubject();
		ArrayList<ShareRecord> shareRecords = item.getImages();

		List<Ballot> balloteRecords = item.getMembers();
		String postTitle = item.getMediaName();
		String mediaId = item.getMediaId();
		final SmileButton ambBtn;
		final Comment commentView;
		ImageView img1;
		ImageView img2;
		TextView desc;

		// A new row inflates the layout for its mode and stores the holder as the view tag so
		// later calls can reuse it.
		if (view == null) {
			switch (dm) {
			case PUTONG_TEXT:
				subtitleItem = new SubtitleItem(this);
				view = this.inflater.inflate(R.layout.text_item, null);
				subtitleItem.picture = (ImageView) view
						.findViewById(R.id.photo);
				subtitleItem.smileButton = (SmileButton) view
						.findViewById(R.id.amb_count);
				subtitleItem.contentText = (TextView) view
						.findViewById(R.id.timenlnk);
				subtitleItem.comment = (Comment) view
						.findViewById(R.id.comments_body);
				subtitleItem.thumbnail = (ImageView) view
						.findViewById(R.id.avatar);
				subtitleItem.likeIcon = (ImageView) view
						.findViewById(R.id.likemark);
				subtitleItem.subtitleView = (TextView) view
						.findViewById(R.id.maincontent);
				view.setTag(subtitleItem);
				img1 = subtitleItem.picture;
				img2 = subtitleItem.thumbnail;
				desc = subtitleItem.contentText;
				commentView = subtitleItem.comment;
				ambBtn = subtitleItem.smileButton;
				break;
			case PUTONG_PIC:
				titleItem = new TitleItem(this);
				view = this.inflater.inflate(R.layout.title_item, null);
				titleItem.picture = (ImageView) view.findViewById(R.id.photo);
				titleItem.avatar = (ImageView) view.findViewById(R.id.picture);
				titleItem.thumbnail = (ImageView) view.findViewById(R.id.avatar);
				titleItem.likeIcon = (ImageView) view
						.findViewById(R.id.likemark);
				titleItem.titleView = (TextView) view
						.findViewById(R.id.maincontent);
				titleItem.contentText = (TextView) view
						.findViewById(R.id.timenlnk);
				titleItem.comment = (Comment) view
						.findViewById(R.id.comments_body);
				titleItem.smileButton = (SmileButton) view
						.findViewById(R.id.amb_count);
				view.setTag(titleItem);
				img1 = titleItem.picture;
				img2 = titleItem.thumbnail;
				desc = titleItem.contentText;
				commentView = titleItem.comment;
				ambBtn = titleItem.smileButton;
				break;
			case MICRO_PIC:
				picItem = new PicViewHolder(this);
				view = this.inflater.inflate(R.layout.pic_item, null);
				picItem.picture = (ImageView) view.findViewById(R.id.photo);
				picItem.avatar = (ImageView) view.findViewById(R.id.picture);
				picItem.thumbnail = (ImageView) view.findViewById(R.id.avatar);
				picItem.likeIcon = (ImageView) view.findViewById(R.id.likemark);
				picItem.contentText = (TextView) view.findViewById(R.id.timenlnk);
				picItem.comment = (Comment) view.findViewById(R.id.comments_body);
				picItem.smileButton = (SmileButton) view.findViewById(R.id.amb_count);
				view.setTag(picItem);
				img1 = picItem.picture;
				img2 = picItem.thumbnail;
				desc = picItem.contentText;
				commentView = picItem.comment;
				ambBtn = picItem.smileButton;
				break;
			case MICRO_TEXT:
				emptyItem = new EmptyItem(this);
				view = this.inflater.inflate(R.layout.empty_item, null);
				emptyItem.picture = (ImageView) view.findViewById(R.id.photo);
				emptyItem.avatar = (ImageView) view.findViewById(R.id.picture);
				emptyItem.thumbnail = (ImageView) view.findViewById(R.id.avatar);
				emptyItem.likeIcon = (ImageView) view.findViewById(R.id.likemark);
				emptyItem.contentText = (TextView) view.findViewById(R.id.timenlnk);
				emptyItem.comment = (Comment) view.findViewById(R.id.comments_body);
				// This background is set only when the view is created; recycled MICRO_TEXT views
				// keep it.
				emptyItem.comment.setBackgroundResource(R.drawable.rightarr);
				emptyItem.smileButton = (SmileButton) view.findViewById(R.id.amb_count);
				view.setTag(emptyItem);
				img1 = emptyItem.picture;
				img2 = emptyItem.thumbnail;
				desc = emptyItem.contentText;
				commentView = emptyItem.comment;
				ambBtn = emptyItem.smileButton;
				break;
			default:
				commentView = null;
				ambBtn = null;
				desc = null;
				img1 = null;
				img2 = null;
			}

		} else {
			// The cast depends on getItemViewType having matched this view to the same mode; a
			// holder of another class would throw ClassCastException.
			switch (dm) {
			case PUTONG_TEXT:
				subtitleItem = (SubtitleItem) view.getTag();
				img1 = subtitleItem.picture;
				img2 = subtitleItem.thumbnail;
				desc = subtitleItem.contentText;
				commentView = subtitleItem.comment;
				ambBtn = subtitleItem.smileButton;
				break;
			case PUTONG_PIC:
				titleItem = (TitleItem) view.getTag();
				img1 = titleItem.picture;
				img2 = titleItem.thumbnail;
				desc = titleItem.contentText;
				commentView = titleItem.comment;
				ambBtn = titleItem.smileButton;
				break;
			case MICRO_PIC:
				picItem = (PicViewHolder) view.getTag();
				img1 = picItem.picture;
				img2 = picItem.thumbnail;
				desc = picItem.contentText;
				commentView = picItem.comment;
				ambBtn = picItem.smileButton;
				break;
			case MICRO_TEXT:
				emptyItem = (EmptyItem) view.getTag();
				img1 = emptyItem.picture;
				img2 = emptyItem.thumbnail;
				desc = emptyItem.contentText;
				commentView = emptyItem.comment;
				ambBtn = emptyItem.smileButton;
				break;
			default:
				commentView = null;
				ambBtn = null;
				desc = null;
				img1 = null;
				img2 = null;
			}
		}
		// Friend feeds show the first friend's head image in img1; with an empty friend list img1
		// is not set here.
		if (item.getFeedKind() == FeedIcon.MB_FEED_FRIEND) {
			List<Badge> friends = item.parseFriendList();
			if (friends.size()>0){
				Badge brother = friends.get(0);
				String thumbnailUrl = AppUtils.getHeadUrl(brother.getLabel(),
						brother.getTag());
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(thumbnailUrl, img1,
						AppConfig.photoOptions, displayOptions);
			}
		} else
			img1.setImageResource(item.getFeedKind().getIconRes());
		switch (dm) {
		case MICRO_TEXT:
			String thumbnailUrl = AppUtils.getHeadUrl(authorBadge.getLabel(),
					authorBadge.getTag());
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(thumbnailUrl, emptyItem.thumbnail,
					AppConfig.avatarOptions, displayOptions);
			emptyItem.likeIcon.setImageResource(authorBadge.getIconResId());
			// Puts a record for the post itself at index 0, titled with the rich text and linked
			// to mediaId, unless the list is null or already starts with a record whose link
			// equals mediaId.
			if (shareRecords != null
					&& (shareRecords.size() <= 0 || !(shareRecords.get(0)
							.getLink().equals(mediaId)))) {
				ShareRecord sel = new ShareRecord();
				sel.setTitle((String)item.buildRichContent().get("rich"));
				sel.setOwner(authorBadge);
				sel.setLink(mediaId);
				shareRecords.add(0, sel);
			}
			break;
		case MICRO_PIC:
			thumbnailUrl = AppUtils.getHeadUrl(authorBadge.getLabel(),
					authorBadge.getTag());
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(thumbnailUrl, picItem.thumbnail,
					AppConfig.avatarOptions, displayOptions);
			picItem.likeIcon.setImageResource(authorBadge.getIconResId());
			// The placeholder goes in first so a recycled row does not show the earlier picture
			// while the new one loads.
			picItem.avatar.setImageResource(R.drawable.profile);
			// Requests a resized copy by adding the imageView query (width 300, quality 60) to the
			// full URL, with no display options.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
					buildImageUrl(item.getRawData()) + "?imageView/2/w/300/q/60",
					picItem.avatar, null, displayOptions);
			if (shareRecords != null
					&& (shareRecords.size() <= 0 || !(shareRecords.get(0)
							.getLink().equals(mediaId)))) {
				ShareRecord sel = new ShareRecord();
				sel.setTitle((String)item.buildRichContent().get("rich"));
				sel.setOwner(authorBadge);
				sel.setLink(mediaId);
				shareRecords.add(0, sel);
			}
			picItem.avatar.setOnClickListener(new FeedImageClickListener(this,
					item));
			break;
		case PUTONG_PIC:
			thumbnailUrl = AppUtils.getHeadUrl(authorBadge.getLabel(),
					authorBadge.getTag());
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(thumbnailUrl, titleItem.thumbnail,
					AppConfig.avatarOptions, displayOptions);
			titleItem.likeIcon.setImageResource(authorBadge.getIconResId());
			titleItem.titleView.setText(Html.fromHtml((String)item.buildRichContent().get("rich")));
			titleItem.avatar.setImageResource(R.drawable.profile);
			// The query is added before buildImageUrl here; because that method only adds a
			// prefix, the URL matches the MICRO_PIC case. A relative path that contains the marker
			// becomes prefix + path + query either way.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
					buildImageUrl(item.getRawData()+ "?imageView/2/w/300/q/60"),
					titleItem.avatar, null, displayOptions);
			if (shareRecords != null
					&& (shareRecords.size() <= 0 || !(shareRecords.get(0)
							.getLink().equals(mediaId)))) {
				ShareRecord sel = new ShareRecord();
				sel.setTitle((String)item.buildRichContent().get("rich"));
				sel.setOwner(authorBadge);
				sel.setLink(mediaId);
				shareRecords.add(0, sel);
			}
			titleItem.avatar.setOnClickListener(new ShowPictureClickListener(
					this, item));
			break;
		case PUTONG_TEXT:
			thumbnailUrl = AppUtils.getHeadUrl(authorBadge.getLabel(),
					authorBadge.getTag());
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(thumbnailUrl, subtitleItem.thumbnail,
					AppConfig.avatarOptions, displayOptions);
			subtitleItem.likeIcon.setImageResource(authorBadge.getIconResId());
			if (item != null && item.buildRichContent() != null)
				subtitleItem.subtitleView
						.setText(Html
								.fromHtml((String)item
										.buildRichContent().get("rich")));
			break;
		default:
		}

		// mediaId is read as the timestamp in this pattern for the relative time text.
		desc.setText(AppUtils.getTimeAgo("yyyy-MM-dd HH:mm:ss",
				item.getMediaId()));

		commentView.bindComments(item);
		List<Ballot> bl = item.getMembers();
		int count = 0;
		// count is assigned inside the test; for example, 3 ballots give count 3 and the icon from
		// the first ballot's getCount(). With no ballots the count is 0 and the icon is 6.
		if (bl != null && (count = bl.size()) > 0) {
			ambBtn.setCount(count);
			Ballot amb = bl.get(0);
			ambBtn.setIcon(amb.getCount());

		} else {
			ambBtn.setCount(0);
			ambBtn.setIcon(6);
		}
		// Listener, data and activity are reset on every bind so a recycled button acts on the
		// current item.
		ambBtn.setClickListener(tabFeed);

		ambBtn.setData(item);
		ambBtn.setActivity(tabFeed);
		// Tapping the author thumbnail opens that author's feed; the listener acts only when the
		// view id is R.id.avatar.
		img2.setOnClickListener(new FeedCommentClickListener(this, authorBadge));

		return view;
	}

	@Override
	public final int getViewTypeCount() {
		// One view type per DisplayMode value, so the ordinals from getItemViewType fall in the
		// range 0 to count-1.
		return DisplayMode.values().length;
	}

	@Override
	public final int getItemViewType(int position) {

		FeedItem item = (FeedItem) items.get(position);
		DisplayMode dm = AppUtils.getMessageType(item);

		return dm.ordinal();
	}

	private LayoutInflater inflater;

	/**
	 * One listener instance is shared by every image load this adapter starts.
	 */
	private SimpleImageLoadingListener displayOptions = new FadeInImageListener();

	// Relative upload paths are turned into full URLs on the upload host.
	public static String buildImageUrl(String rawData) {
		String url = rawData;
		if (rawData != null) {
			// null is returned as given and a value starting with http is kept; any other value
			// gets the upload prefix only if it contains the marker text, and otherwise stays as
			// it is.
			if (!rawData.startsWith("http") && rawData.contains("edevfdzh")) {
				url = "http://www.momapp.example/upload/" + rawData;
			}
		}
		return url;
	}
}
