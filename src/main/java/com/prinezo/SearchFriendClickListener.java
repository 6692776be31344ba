/*
 * One listener serves the four search buttons. It picks a SearchMode from the clicked view's id,
 * passes the matching event name to a_2.a, and opens SearchFriendResultActivity with that mode as
 * "searchType".
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.umeng.a.a_2;

final class SearchFriendClickListener implements View.OnClickListener {
	private SearchFriendActivity activity;
	
	SearchFriendClickListener(SearchFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
        SearchMode mode;
        Intent intent = new Intent(activity, SearchFriendResultActivity.class);
        switch (view.getId()) {
        // The view with id friend_search_nearby starts a KEYWORD search with the typed text, and
        // friend_search_age starts a NEARBY search.
        case R.id.friend_search_nearby:
            a_2.a(activity, StatEvent.SEARCHFRIEND_BY_KEYWORD.name());
            String keyword = activity.keywordInput.getText().toString();
            intent.putExtra("searchType", SearchMode.KEYWORD);
            intent.putExtra("keyword", keyword);
            break;
        case R.id.friend_search_age:
            a_2.a(activity, StatEvent.SEARCHFRIEND_BY_NEARBY.name());
            intent.putExtra("searchType", SearchMode.NEARBY);
            break;
        case R.id.friend_search_contacts:
            a_2.a(activity, StatEvent.SEARCHFRIEND_BY_CONTACT.name());
            mode = SearchMode.TONGXUNLU;
            intent.putExtra("searchType", mode);
            break;
        case R.id.friend_search_sina:
            a_2.a(activity, StatEvent.SEARCHFRIEND_BY_SINA.name());
            mode = SearchMode.SINA;
            intent.putExtra("searchType", mode);
            break;
        }
        // An id that matches no case still starts the activity, but without a searchType extra.
        activity.startActivity(intent);
    }
}
