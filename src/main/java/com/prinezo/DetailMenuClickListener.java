/*
 * Handles taps on the post-detail menu, with the action fixed by the menuId given at construction.
 * 0 reloads the posts, 1 collects or uncollects, 2 reloads with the latest-posts flag set, and 3
 * opens the publisher for a reply. Each of these branches first passes the activity and a
 * StatEvent name to an outside call. Any other id does nothing.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

final class DetailMenuClickListener implements View.OnClickListener {
    private SquareDetailActivity activity;

    private final int menuId;

    DetailMenuClickListener(SquareDetailActivity squareDetailActivity, int itemId) {
        this.activity = squareDetailActivity;
        this.menuId = itemId;
    }

    @Override
    public final void onClick(View v) {
        switch (menuId) {
            case 0:
                // 刷新
                com.umeng.a.a_2.a(activity,
                        StatEvent.SQUARE_POST_DETAIL_MENU_REFRESH.name());
                // The progress bar is shown before the reload of subjectId. Both reload cases pass
                // true as the second argument and differ only in the third.
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.loadPosts(activity.subjectId, true, false);
                break;
            case 1:
                // 收藏与取消收藏
                com.umeng.a.a_2.a(activity,
                        StatEvent.SQUARE_POST_DETAIL_MENU_COLLECT.name());
                // A label equal to "0" leads to collectPost; a null label or any other value leads
                // to cancelCollect.
                if (activity.subject.getLabel() != null && activity.subject.getLabel().equals("0")) {
                    activity.collectPost();
                } else {
                    activity.cancelCollect();
                }
                break;
            case 2:
                com.umeng.a.a_2.a(activity,
                        StatEvent.SQUARE_POST_DETAIL_MENU_GODOWN.name());
                // 帖子最新
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.loadPosts(activity.subjectId, true, true);
                break;
            case 3:
                // 回复
                com.umeng.a.a_2.a(activity,
                        StatEvent.SQUARE_POST_DETAIL_MENU_REPLY.name());
                Intent intent = new Intent(activity,
                        PublishActivity.class);
                // Type 0 maps to a post reply and any other type maps to a question reply. Only
                // the enum's ordinal travels in the extra, so reordering PostType changes what a
                // receiver decodes.
                PostType postType = activity.type == 0 ? PostType.POST_RSP
                        : PostType.QUESTION_RSP;
                intent.putExtra("com.prinezo.sth_publish",
                        postType.ordinal());
                intent.putExtra("com.prinezo.sth_publish_notes_notes_id",
                        activity.subjectId);
                // Request code 888 marks this launch when its result comes back to the activity.
                activity.startActivityForResult(intent, 888);
                break;
        }
    }
}
