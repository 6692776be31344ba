/*
 * Handles a tap on a notice in NoticAllActivity. The notice is marked read in the repository, in
 * its row and in the model, and two local broadcasts are sent. NoticeHelper then acts on the
 * notice's text and badge label.
 */
package com.prinezo;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.prinezo.feed.Message2;

import java.util.ArrayList;

final class NoticeItemClickListener implements OnItemClickListener {

	private NoticAllActivity activity = null;

	NoticeItemClickListener(NoticAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Header views are counted in position and subtracted before indexing notices.
		Message2 notice = (Message2) activity.notices.get(position
				- activity.noticeList.getHeaderViewsCount());
		ArrayList<String> cidList = new ArrayList<String>();
		// The notice's getCount() value is the id passed to markNoticesRead.
		cidList.add(String.valueOf(notice.getCount()));
		activity.noticeRepository.markNoticesRead(cidList);
		ImageView noreadbadge = (ImageView) view.findViewById(R.id.flag_notice);
		// The tapped row's badge is hidden at once, and the model's subject is set to "0" along
		// with it.
		noreadbadge.setVisibility(View.GONE);
		notice.setSubject("0");
		// Both broadcasts go through LocalBroadcastManager, so only receivers registered within
		// this app's process get them.
		Intent change = new Intent("com.prinezo.broadcast_notice_service_notice_new");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(change);
		Intent change2 = new Intent("com.prinezo.broadcast_notice_service_all_new");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(change2);

		String bid = notice.getText();

		NoticeHelper helper = new NoticeHelper(activity, null);
		String alert = notice.getBadge().getLabel();
		helper.handleAction(bid, alert);
	}

}
