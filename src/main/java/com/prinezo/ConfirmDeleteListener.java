/*
 * Handles the choice made in a notice delete dialog: option 0 deletes the notice at the
 * long-pressed row, and any other option deletes all notices. In both cases the list is then
 * reloaded from the repository, redrawn, and two local broadcasts announce the change.
 */
package com.prinezo;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.prinezo.feed.Message2;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    private final int position;
    private NoticeLongClickListener owner;

    ConfirmDeleteListener(NoticeLongClickListener noticeLongClickListener, int position) {
        this.owner = noticeLongClickListener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // The position includes list headers, so the header count is subtracted; position 3
            // with one header reads notices[2].
            Message2 notice = (Message2) this.owner.activity.notices.get(position - this.owner.activity.noticeList.getHeaderViewsCount());
            this.owner.activity.noticeRepository.deleteNotice(notice.getCount());
        } else {
            this.owner.activity.noticeRepository.deleteAllNotices();
        }
        this.owner.activity.notices.clear();
        // The adapter reads activity.notices on every call, so assigning the reloaded list here is
        // enough for the redraw.
        this.owner.activity.notices = this.owner.activity.noticeRepository.getNotices(1, 3);
        this.owner.activity.adapter.notifyDataSetChanged();
        Intent nIntent = new Intent("com.prinezo.broadcast_notice_service_notice_new");
        LocalBroadcastManager.getInstance(this.owner.activity).sendBroadcast(nIntent);
        Intent aIntent = new Intent("com.prinezo.broadcast_notice_service_all_new");
        LocalBroadcastManager.getInstance(this.owner.activity).sendBroadcast(aIntent);

        dialog.dismiss();
    }

}
