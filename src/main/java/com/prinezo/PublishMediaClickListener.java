/*
 * Media button handler. With a photo or video attached, it offers delete or reselect through
 * showOptionsMenu, and each label is paired by index with a MediaAction. Otherwise it opens the
 * media chooser for the current publishType.
 */
package com.prinezo;

import android.view.View;

final class PublishMediaClickListener implements View.OnClickListener {
	private PublishActivity activity;
	
	PublishMediaClickListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        switch (activity.mediaState) {
        case PHOTO:
            // Both arrays must keep the same length and order, because the menu maps a tapped
            // position into the action array.
            activity.showOptionsMenu(new int[] {
                    R.string.photo_menu_del, R.string.photo_menu_modify },
                    new MediaAction[] { MediaAction.PHOTO_DEL,
                            MediaAction.PHOTO_RESELECT }, R.string.photo_menu_title);
            return;
        case VIDEO:
            activity.showOptionsMenu(new int[] {
                    R.string.video_menu_del, R.string.video_menu_modify },
                    new MediaAction[] { MediaAction.VIDEO_DEL,
                            MediaAction.VIDEO_RESELECT }, R.string.video_menu_title);
            return;
        default:
            PublishActivity.openMediaChooser(activity, activity.publishType);
        }
    }
}
