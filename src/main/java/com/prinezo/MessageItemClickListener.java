/*
 * Opens MessageChatActivity for the UserInfo tapped in MessageMainActivity's list, passing its
 * name as "mid" and its email as "nick".
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.prinezo.feed.UserInfo;

final class MessageItemClickListener implements OnItemClickListener {

	private MessageMainActivity activity = null;

	MessageItemClickListener(MessageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Header views are counted in position, so they are subtracted before indexing messages;
		// with no header, the position is used as it is.
		UserInfo currentUser = (UserInfo) activity.messages.get(position
				- activity.listView.getHeaderViewsCount());
		// 开始聊天
		Intent chatIntent = new Intent(activity, MessageChatActivity.class);
		chatIntent.putExtra("mid", currentUser.getName());
		chatIntent.putExtra("nick", currentUser.getEmail());
		activity.startActivity(chatIntent);
	}

}
