/*
 * Backs the waterfall list of SquareMediaModeActivity directly with its noteList. Adding items
 * changes the list at once, so callers must call notifyDataSetChanged afterwards. Each row picks
 * one of two layouts by whether its extra field is non-blank, and both the view type and the
 * recycled holder follow that same test.
 */
package com.prinezo;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.baidu.android.common.util.ApiUtils;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.ItemDetails;
import com.prinezo.feed.Product;
import com.prinezo.view.xlistview.water.ScaleImageView;

import java.util.List;

/**
 * Waterfall adapter over the activity's noteList. Rows with an image URL use the small image
 * layout; the rest use a text card with the author's avatar.
 */
final class SquareMediaAdapter extends BaseAdapter {
	private SquareMediaModeActivity activity;
	
	SquareMediaAdapter(SquareMediaModeActivity activity) {
		this.activity=activity;
	}
	
	/**
	 * True when the extra field, used in getView as the image URL, holds a non-blank value; null
	 * or all-whitespace gives false.
	 */
	private static boolean hasTextContent(ItemDetails item) {
		String url = item.getExtra();
		return url != null && url.trim().length() > 0;
	}
	
	public final void appendItems(List items) {
		activity.noteList.addAll(items);
	}
	
	/**
	 * Inserts at index 0, so the new batch keeps its own order ahead of the existing rows.
	 */
	public final void prependItems(List items) {
		activity.noteList.addAll(0, items);
	}

	@Override
	public int getCount() {
		return activity.noteList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.noteList.get(position);
	}

	/**
	 * The id is the position, so ids shift when items are prepended.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Two view types make the list hand back only a convertView inflated for the same layout;
	 * otherwise the holder cast in getView could fail.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		ItemDetails item = (ItemDetails) activity.noteList.get(position);
		// Type 0 is the image layout and type 1 the text card, matching the branch getView takes.
		return hasTextContent(item) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SquareViewHolder holder = null;
		SquareSmallViewHolder smallInfoHolder = null;
		ItemDetails item = (ItemDetails) activity.noteList.get(position);
		boolean hasTextContent = hasTextContent(item);
		
		if (convertView == null) {
			if (hasTextContent) {
				smallInfoHolder = new SquareSmallViewHolder(this);
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.square_small_media_items, null);
				smallInfoHolder.image = (ScaleImageView)convertView.findViewById(R.id.sq_small_img);
				smallInfoHolder.title = (TextView)convertView.findViewById(R.id.sq_small_title);
				convertView.setTag(smallInfoHolder);
			} else {
				holder = new SquareViewHolder(this);
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.square_media_items, null);
				holder.image = (ScaleImageView) convertView.findViewById(R.id.sq_img);
				holder.title = (TextView) convertView.findViewById(R.id.sq_title);
				holder.subtitle = (TextView) convertView.findViewById(R.id.sq_small_title);
				holder.container = (LinearLayout) convertView.findViewById(R.id.sq_text_background);
				convertView.setTag(holder);
			}
		} else {
			// The recycled view came from the same view type, so its tag holds the matching holder
			// class.
			if (hasTextContent) {
				smallInfoHolder = (SquareSmallViewHolder) convertView.getTag();
			} else {
				holder = (SquareViewHolder) convertView.getTag();
			}
		}
		if (hasTextContent) {
			String imageUrl = item.getExtra();
			// Paths without an http prefix that contain the marker get the upload host prepended;
			// other values are used as they are.
			if (!imageUrl.startsWith("http")) {
				if (imageUrl.contains("edevfdzh"))
					imageUrl = "http://www.app-upload.example/upload/" + imageUrl;
			}
			// The placeholder is set first, so a recycled view shows it, not the previous row's
			// picture, until the new image loads.
			smallInfoHolder.image.setImageResource(R.drawable.mediaitem_loading);
			// A fixed query suffix is appended to every image URL before loading.
			ImageLoader.getInstance().displayImage(imageUrl+"?imageView/2/w/200/q/60",
					smallInfoHolder.image, AppConfig.defaultImageOptions, null);
			ApiUtils.setEmojiText(smallInfoHolder.title, item.getCode());
		} else {
			Product product = item.getItem();
			String url = AppUtils.getHeadUrl(product.getLabel(), product.getTag());
			Resources res = activity.getResources();
			int colorRes;
			// cycle the text background colour by position
			switch (position % 5) {
			case 0:
				colorRes = R.color.media_mode_text_background1;
				break;
			case 1:
				colorRes = R.color.media_mode_text_background2;
				break;
			case 2:
				colorRes = R.color.media_mode_text_background3;
				break;
			default:
				colorRes = R.color.media_mode_text_background5;
				break;
			}
			int color = res.getColor(colorRes);
			holder.container.setBackgroundColor(color);
			holder.image.setImageResource(R.drawable.mediaitem_head_loading);
			ImageLoader.getInstance().displayImage(url, holder.image, AppConfig.defaultImageOptions, null);
			ApiUtils.setEmojiText(holder.subtitle, item.getCode());
			ApiUtils.setEmojiText(holder.title, product.getNote());
			holder.title.setTextColor(activity.getResources().getColor(R.color.alpha_white));
		}
		return convertView;
	}
}
