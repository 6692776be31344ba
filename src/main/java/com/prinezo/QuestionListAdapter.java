/*
 * Builds the rows of a question detail list from ItemList items. Position 0 is a header with the
 * question's author (avatar, gender icon, name and time), source.message, the question text and an
 * optional photo. Every later position is an answer row with title, footer, text, author, optional
 * photo and an embedded comment list. The header is filled only when it is inflated, while answer
 * rows keep their views in a QuestionViewHolder and are rebound on every call. A row view is
 * reused only at the position it was built for, and tapping an answer's avatar opens that user's
 * feed through QuestionUserClickListener.
 */
package com.prinezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Badge;
import com.prinezo.feed.ItemList;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;
import com.prinezo.view.SquareQuestionComment;

import java.util.List;

public final class QuestionListAdapter extends BaseNoteAdapter {

    public QuestionListAdapter(Context context, SquareDetailData source) {
        super(context, source);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder = null;
        ItemList question = (ItemList) items.get(position);
        Badge note = question.getItem();
        // Reuse needs a holder built for the same position. A header holder has position 0, so a
        // header view is never handed to an answer row.
        if (convertView == null
                || ((QuestionViewHolder) convertView.getTag()).position != (position)) {
            holder = new QuestionViewHolder();

            // The header is filled only here, when it is inflated. When a view is reused at
            // position 0, nothing below runs for it, so its contents stay as first bound.
            if (position == 0) {// 显示头部
                ImageView avatarImage;
                ImageView genderImage;
                // The header's holder carries only its position, because none of its views are
                // bound again.
                holder.position = 0;
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.am_question_head, null);
                TextView textView = (TextView) convertView
                        .findViewById(R.id.view_rsp_detail);
                // The header text shows source.message, the message held by the list's data
                // source, rather than a field of the item.
                com.baidu.android.common.util.ApiUtils.setEmojiText(textView, source.message);

                avatarImage = (ImageView) convertView
                        .findViewById(R.id.view_rsp_avatar);
                genderImage = (ImageView) convertView
                        .findViewById(R.id.view_rsp_gender);
                // 显示头像
                String headUrl = AppUtils.getHeadUrl(note.getLabel(), note.getTag());
                ImageLoader.getInstance().displayImage(headUrl, avatarImage,
                        DisplayOption.ROUNDED_CORNER, false);
                genderImage.setImageResource(note.getIconResId());
                // 显示内容
                TextView contentText = (TextView) convertView
                        .findViewById(R.id.view_question_content);
                com.baidu.android.common.util.ApiUtils.setEmojiText(contentText, question.getNote());
                //显示照片
                String imageUrl = question.getExtra();
                // Only a non-blank extra is shown as a photo; otherwise the image keeps the
                // visibility set by the layout.
                if (imageUrl != null && imageUrl.trim().length() > 0) {
                    ImageView image = (ImageView) convertView
                            .findViewById(R.id.view_question_image);
                    image.setVisibility(View.VISIBLE);
                    // Relative paths that contain the marker substring get the upload prefix;
                    // others are used unchanged.
                    if (!imageUrl.startsWith("http") && imageUrl.contains("edevfdzh")) {
                        imageUrl = "http://www.prinezo.com/upload/" + imageUrl;
                    }
                    ImageLoader.getInstance().displayImage(imageUrl, image,
                            null, false);
                    // The image must sit in a LinearLayout, since its params are cast to that
                    // type. The preset size from the layout is rescaled to the heading max width
                    // while keeping its ratio: a preset 200x100 at max width 400 gives height
                    // 100*400/200 = 200. The view has just been inflated, so the preset values
                    // come from the layout, not from an earlier scaling.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image
                            .getLayoutParams();
                    int height = params.height;
                    int width = params.width;
                    params.width = (int) context.getResources().getDimension(R.dimen.detail_heading_image_maxwidth);
                    params.height = height * params.width / width;
                    image.setLayoutParams(params);
                    // FIT_START keeps the photo's ratio within the computed box and aligns it to
                    // the start.
                    image.setScaleType(ImageView.ScaleType.FIT_START);
                }

                TextView nameText = (TextView) convertView
                        .findViewById(R.id.view_rsp_note);
                TextView dateText = (TextView) convertView
                        .findViewById(R.id.view_rsp_date);
                com.baidu.android.common.util.ApiUtils.setEmojiText(nameText, note.getNote());
                dateText.setText(AppUtils.getTimeAgo("yyyy-MM-dd HH:mm:ss",
                        question.getDate()));
            } else {// 显示回答项
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                holder = new QuestionViewHolder();
                convertView = inflater
                        .inflate(R.layout.am_question_item, null);

                // The position is recorded so that a later call can tell whether this view may be
                // reused.
                holder.position = position;
                holder.footerText = (TextView) convertView
                        .findViewById(R.id.item_request);
                holder.titleText = (TextView) convertView
                        .findViewById(R.id.item_title);
                holder.detailText = (TextView) convertView
                        .findViewById(R.id.view_rsp_time);
                holder.noteText = (TextView) convertView
                        .findViewById(R.id.view_rsp_note);
                holder.dateText = (TextView) convertView
                        .findViewById(R.id.view_rsp_date);
                holder.avatarImage = (ImageView) convertView
                        .findViewById(R.id.view_rsp_avatar);
                holder.genderImage = (ImageView) convertView
                        .findViewById(R.id.view_rsp_gender);
                holder.contentImage = (ImageView) convertView
                        .findViewById(R.id.view_rsp_content_image);
                holder.commentView = (SquareQuestionComment) convertView
                        .findViewById(R.id.comment_list);
            }
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }
        // The tag is set on every call; on reuse it is rewritten with the same holder.
        convertView.setTag(holder);

        // Answer rows are rebound in full on every call; the header is skipped.
        if (position != 0) {
            holder.footerText.setText(question.getFooter());
            // The question's title is placed into the request_title_format string resource.
            holder.titleText.setText(String.format(context.getResources()
                    .getString(R.string.request_title_format), question
                    .getTitle()));
            // 显示回答细节
            com.baidu.android.common.util.ApiUtils.setEmojiText(holder.detailText, question.getNote());
            // 显示名称
            com.baidu.android.common.util.ApiUtils.setEmojiText(holder.noteText, note.getNote());
            holder.dateText.setText(AppUtils.getTimeAgo("yyyy-MM-dd HH:mm:ss",
                    question.getDate()));
            // 显示头像
            String headUrl = AppUtils.getHeadUrl(note.getLabel(), note.getTag());
            ImageLoader.getInstance().displayImage(headUrl, holder.avatarImage,
                    DisplayOption.ROUNDED_CORNER, false);
            holder.genderImage.setImageResource(note.getIconResId());

            String imageUrl = question.getExtra();
            // A blank extra leaves the image's visibility untouched.
            if (imageUrl != null && imageUrl.trim().length() > 0) {
                holder.contentImage.setVisibility(View.VISIBLE);
                if (!imageUrl.startsWith("http") && imageUrl.contains("edevfdzh")) {
                    imageUrl = "http://www.prinezo.com/upload/" + imageUrl;
                }
                ImageLoader.getInstance().displayImage(imageUrl, holder.contentImage,
                        null, false);
            }

            // 显示留言
            List comments = question.getItems();
            // Comments are drawn only when the list is non-empty. The view is cleared first so
            // that child views from an earlier bind do not remain next to the new ones.
            if (comments != null && comments.size() > 0) {
                holder.commentView.setVisibility(View.VISIBLE);
                holder.commentView.removeAllViews();
                holder.commentView.setComments(question);
            }
            // The listener is rebuilt on every bind so that it carries this answer's current
            // Badge.
            holder.avatarImage.setOnClickListener(new QuestionUserClickListener(this, note));
        }
        return convertView;
    }

}
