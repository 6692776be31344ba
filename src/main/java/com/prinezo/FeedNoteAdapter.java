/*
 * Builds each row of a feed-style note list from ExtendedOrder items. A row shows the author's
 * avatar, name, gender icon and relative time, an optional content photo and the note text. When
 * the order carries a Shipping entry, the row also shows a quoted reply block with its own avatar,
 * text and photo. Rows cache their child views in a FeedViewHolder kept as the view's tag, and
 * every image goes through the shared ImageLoader. Tapping the avatar opens that user's TabFeed
 * and tapping the photo opens MMBImageShower, both through listeners that read this adapter's
 * context.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.PhotoManager;
import com.prinezo.feed.Badge;
import com.prinezo.feed.ExtendedOrder;
import com.prinezo.feed.Shipping;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;

public final class FeedNoteAdapter extends BaseNoteAdapter {

    public FeedNoteAdapter(Activity context, SquareDetailData source) {
        super(context, source);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FeedViewHolder holder;
        // Every item must be an ExtendedOrder, or the cast throws. Its Badge supplies the avatar
        // URL parts, the displayed name and the gender icon.
        ExtendedOrder order = (ExtendedOrder) items.get(position);
        Badge note = order.getItem();
        // A recycled view is kept only if its holder was built for this same position; otherwise a
        // fresh row is inflated. Per-row state such as the photo's layout params therefore stays
        // tied to one position, at the cost of less recycling.
        if (convertView == null || ((FeedViewHolder) convertView.getTag())
                .position != (position)) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new FeedViewHolder(this);

            convertView = inflater.inflate(R.layout.am_feed_item, null);
            holder.position = position;
            holder.avatarLayout = (LinearLayout) convertView
                    .findViewById(R.id.view_rsp_layout_avatar);
            // The layout's original background is stored in the layout's own tag. The photo branch
            // can then put it back after the no-photo branch has replaced it with a different
            // resource.
            holder.avatarLayout.setTag(holder.avatarLayout.getBackground());
            holder.contentLayout = (RelativeLayout) convertView
                    .findViewById(R.id.view_rsp_layout_content);
            holder.avatarImage = (ImageView) convertView
                    .findViewById(R.id.view_rsp_avatar);
            holder.genderImage = (ImageView) convertView
                    .findViewById(R.id.view_rsp_gender);
            holder.replyAvatarImage = (ImageView) convertView
                    .findViewById(R.id.view_reply_avatar);
            holder.replyImage = (ImageView) convertView
                    .findViewById(R.id.view_reply_image);
            holder.contentImage = (ImageView) convertView
                    .findViewById(R.id.view_rsp_content_image);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.view_rsp_time);
            holder.replyText = (TextView) convertView
                    .findViewById(R.id.view_reply_content);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.view_rsp_note);
            holder.dateText = (TextView) convertView
                    .findViewById(R.id.view_rsp_date);

            convertView.setTag(holder);
        } else {
            holder = (FeedViewHolder) convertView.getTag();
        }
        // 显示头像
        String headUrl = AppUtils.getHeadUrl(note.getLabel(), note.getTag());
        ImageLoader.getInstance().displayImage(headUrl, holder.avatarImage,
                DisplayOption.ROUNDED_CORNER, false);
        com.baidu.android.common.util.ApiUtils.setEmojiText(holder.nameText, note.getNote());
        // The pattern tells getTimeAgo how to parse the order's date string before it is shown as
        // a relative time.
        holder.dateText.setText(AppUtils.getTimeAgo("yyyy-MM-dd HH:mm:ss", order.getDate()));
        holder.genderImage.setImageResource(note.getIconResId());

        // 显示内容照片
        String contentImageUrl = order.getExtra();
        // Only a non-blank extra counts as a photo. Null, empty or whitespace-only values hide the
        // image and switch the avatar block to the no-image background.
        if (contentImageUrl != null
                && contentImageUrl.trim().length() > 0) {
            holder.contentImage.setVisibility(View.VISIBLE);
            holder.avatarLayout.setBackgroundDrawable((Drawable) holder.avatarLayout.getTag());
            // Relative paths that contain the marker substring get the upload prefix. Values that
            // already start with http, or lack the marker, are used unchanged.
            if (!contentImageUrl.startsWith("http") && contentImageUrl.contains("edevfdzh")) {
                contentImageUrl = "http://www.prinezo.com/upload/" + contentImageUrl;
            }
            // The display width in pixels comes from the detail_data_image_maxwidth dimension,
            // truncated to an int.
            int width = (int) holder.contentImage.getContext().getResources()
                    .getDimension(R.dimen.detail_data_image_maxwidth);

            int[] size = PhotoManager.parseImageSize(contentImageUrl);
            // When PhotoManager can read a size from the URL, size[0] is the width and size[1] the
            // height. The height keeps the ratio at the fixed width: a 600x400 image at width 300
            // gives 400*300/600 = 200. Multiplying before dividing leaves integer truncation to
            // the last step.
            if (size != null) {
                // 计算图片高度
                int height = size[1] * width / size[0];
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        width, height);
                holder.contentImage.setLayoutParams(param);
                // The box already has the image's ratio, so stretching it with FIT_XY keeps
                // proportions.
                holder.contentImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                // With no known size, the existing layout params stay, and the image is scaled
                // within them keeping its ratio, aligned to the start.
                holder.contentImage.setScaleType(ImageView.ScaleType.FIT_START);
            }
            // 图片显示需要压缩
            StringBuilder contentImageUrlBuilder = new StringBuilder(
                    contentImageUrl);
            // The width and a quality of 60 are appended as a path-style query. For example, width
            // 300 turns p into p?imageView/2/w/300/q/60.
            contentImageUrlBuilder.append("?imageView/2/w/").append(width)
                    .append("/q/").append("60");
            contentImageUrl = contentImageUrlBuilder.toString();
            ImageLoader.getInstance().displayImage(contentImageUrl, holder.contentImage, null,
                    false);
            // The final URL, suffix included, goes into the image's tag, where
            // ImagePreviewClickListener reads it back on a tap.
            holder.contentImage.setTag(contentImageUrl);
            holder.contentImage
                    .setOnClickListener(new ImagePreviewClickListener(this));
        } else {
            holder.contentImage.setVisibility(View.GONE);
            // Without a photo, the avatar block takes the no-image background; the photo branch
            // later restores the saved original.
            holder.avatarLayout
                    .setBackgroundResource(R.drawable.mmb_square_feedavatar_bg_noimg);
        }
        // 显示文字
        holder.timeText.setVisibility(View.VISIBLE);
        // The note must be non-null because it is trimmed before display.
        String content = order.getNote();
        com.baidu.android.common.util.ApiUtils.setEmojiText(holder.timeText, content.trim());

        // A Shipping entry fills the reply area. Its product Badge gives the reply avatar and
        // name, getAddress gives the reply text, and getCarrier gives an optional photo.
        Shipping addr = order.getShipping();
        if (addr != null) {
            holder.contentLayout.setVisibility(View.VISIBLE);
            Badge coupon = addr.getProduct();
            // 显示头像
            holder.replyAvatarImage.setVisibility(View.VISIBLE);
            headUrl = AppUtils.getHeadUrl(coupon.getLabel(), coupon.getTag());
            ImageLoader.getInstance().displayImage(headUrl, holder.replyAvatarImage,
                    DisplayOption.ROUNDED_CORNER, false);

            StringBuilder replyTextBuilder = new StringBuilder();
            // The name goes in a blue font tag with a colon and a line break, and Html.fromHtml
            // renders the whole string. For name N and text T this gives N: in blue, then T on the
            // next line.
            replyTextBuilder.append("<font color='#0066FF'>")
                    .append(coupon.getNote()).append(":</font><br>");
            replyTextBuilder.append(addr.getAddress());
            holder.replyText
                    .setText(Html.fromHtml(replyTextBuilder.toString().trim()));

            // 显示照片
            String carrierImageUrl = addr.getCarrier();
            if (carrierImageUrl != null && carrierImageUrl.trim().length() > 0) {
                holder.replyImage.setVisibility(View.VISIBLE);
                // The same path rule as the content photo applies here, but no width or quality
                // suffix is added.
                if (!carrierImageUrl.startsWith("http")
                        && carrierImageUrl.contains("edevfdzh")) {
                    carrierImageUrl = "http://www.prinezo.com/upload/"
                            + carrierImageUrl;
                }
                ImageLoader.getInstance().displayImage(carrierImageUrl, holder.replyImage, null,
                        false);
            } else {
                // Only the reply photo is hidden; the rest of the reply block stays visible.
                holder.replyImage.setVisibility(View.GONE);
            }
        } else {
            // Without Shipping, the whole reply area is hidden.
            holder.contentLayout.setVisibility(View.GONE);
        }
        // The listener is rebuilt on every bind so that it carries this row's current Badge.
        holder.avatarImage.setOnClickListener(new FeedUserClickListener(this, note));

        return convertView;
    }
}
