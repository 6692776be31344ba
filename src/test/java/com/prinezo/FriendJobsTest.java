/*
 * Tests the friend features: the friend tab, friend search by keyword, suggestions, Sina, nearby,
 * contacts and same age, and the agree and reject buttons on another member's feed header.
 * member() seeds members with a baby in one district, and other members act through request, whose
 * replies must carry code "100". relation and friendCount read the backend's view of a friendship
 * back the same way. Screens are reached by clicking through the tab host or by building
 * SearchFriendActivity directly after signIn, and next follows each activity they start.
 */
package com.prinezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import backend.Backend;
import backend.Store;

import com.prinezo.constants.ShareChannel;
import com.prinezo.database.FriendDao;
import com.prinezo.feed.ProductRef;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FriendJobsTest extends JobTestBase {

	private static int friendCount(Store.Member member) throws Exception {
		// Counts the list the backend returns for the member's own mid.
		return request(member, "mmbuserfriends", "mid", member.mid).getJSONObject("friends").getJSONArray("list").length();
	}

	private static String relation(Store.Member member, Store.Member other) throws Exception {
		// The f_s value the backend gives for the member looking at the other; the tests expect
		// "0" after a reject and "3" on the invitee's side of an open invite.
		return request(member, "mmbuserrelation", "fid", other.mid).getJSONObject("info").getString("f_s");
	}

	/** A member of district 320106 (Nanjing, Gulou) with a baby. */
	private static Store.Member member(String login, String nick) {
		return seed(login, "pw", nick, "2012-03-15");
	}

	private static TabFriend friendTab(Tab tab) {
		TabFriend friends = tab(tab, R.id.main_friend, TabFriend.class);
		// The tab counts as loaded once its progress bar is hidden.
		waitFor(() -> friends.progressBar.getVisibility() == View.GONE);
		return friends;
	}

	private SearchFriendResultActivity keywordSearch(String keyword) {
		// The button with id friend_search_nearby is the one that sends the keyword here, and the
		// result screen must report SearchMode.KEYWORD.
		SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
		search.keywordInput.setText(keyword);
		search.findViewById(R.id.friend_search_nearby).performClick();
		SearchFriendResultActivity results = next(SearchFriendResultActivity.class);
		assertEquals(SearchMode.KEYWORD, results.searchType);
		waitFor(() -> results.findViewById(R.id.load_progress).getVisibility() == View.GONE);
		return results;
	}

	@Test
	public void friendTabShowsFriendsAndFollowsChanges() throws Exception {
		Store.Member ann = member("ann", "Ann"), bob = member("bob", "Bob"), cat = member("cat", "Cat");
		befriend(bob, ann);
		TabFriend friends = friendTab(signIn("ann", "pw"));
		assertEquals(1, friends.friendList.size());
		assertEquals(String.format(friends.getString(R.string.Str_Friends_Friends_Cnt_Ins), "1"),
				((TextView) friends.findViewById(R.id.title)).getText().toString());
		// FriendDao shows the friend was also saved to the local database.
		assertEquals(1, new FriendDao(friends).getFriends().size());
		befriend(cat, ann);
		// Cat becomes a friend after the tab has loaded; the local broadcast makes the tab reload
		// and show two rows.
		LocalBroadcastManager.getInstance(friends).sendBroadcast(new Intent("com.prinezo.friend.change"));
		waitFor(() -> friends.friendList.size() == 2);
		View row = row(friends.listView, 1);
		assertEquals("Cat", text(row, R.id.ID_FRIENDS_LIST_ITEM_NICK));
		// The avatar starts an activity with the friend's mid, and the message button opens
		// MessageChatActivity with the nick.
		row.findViewById(R.id.ID_FRIENDS_LIST_ITEM_HEADICON).performClick();
		assertEquals(cat.mid, shadowOf(app).getNextStartedActivity().getStringExtra("mid"));
		row.findViewById(R.id.send_privatemessage).performClick();
		Intent chat = shadowOf(app).getNextStartedActivity();
		assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("Cat", chat.getStringExtra("nick"));
	}

	@Test
	public void longPressDeletesFriendOnBothSides() throws Exception {
		Store.Member ann = member("ann", "Ann"), bob = member("bob", "Bob");
		befriend(ann, bob);
		TabFriend friends = friendTab(signIn("ann", "pw"));
		row(friends.listView, 0).performLongClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> friends.friendList.isEmpty());
		assertEquals(String.format(friends.getString(R.string.delete_friend_success), "Bob"),
				ShadowToast.getTextOfLatestToast());
		assertEquals(0, friendCount(bob));
	}

	@Test
	public void findFriendsSuggestsPageByPageAndInvites() throws Exception {
		Store.Member ann = member("ann", "Ann");
		for (int i = 1; i <= 12; i++) {
			Store.Member other = seed("m" + i, "pw", "Mama" + i);
			other.district = i == 12 ? "320106" : "110101";
		}
		TabFriend friends = friendTab(signIn("ann", "pw"));
		friends.findViewById(R.id.confirm_btn).performClick();
		SearchFriendActivity search = next(SearchFriendActivity.class);
		waitFor(() -> search.friends.size() == 10);
		assertEquals("Mama12", ((ProductRef) search.friends.get(0)).product.getNote());
		search.onLoadMore();
		waitFor(() -> search.friends.size() == 12);
		View row = search.adapter.getView(0, null, search.listView);
		// Inviting from the first row sets its label to "2"; rebinding the row, with the old view
		// passed as convertView, then hides the add button.
		row.findViewById(R.id.btnadd).performClick();
		waitFor(() -> "2".equals(((ProductRef) search.friends.get(0)).label));
		row = search.adapter.getView(0, row, search.listView);
		assertEquals(View.GONE, row.findViewById(R.id.btnadd).getVisibility());
		// The product label holds the invitee's mid, which is used to look the member up in the
		// store.
		assertEquals("3", relation(Backend.store.members.get(((ProductRef) search.friends.get(0)).product.getLabel()), ann));
	}

	@Test
	public void sinaSearchAfterAWeiboSignInFindsSinaMembers() {
		// Ann's type is the ordinal of ShareChannel.Weibo_Sina and Sam's is "2"; after signing in
		// with the Sina button, the Sina search must return Sam alone.
		member("1000000001", "Ann").type = String.valueOf(ShareChannel.Weibo_Sina.ordinal());
		Store.Member sam = member("1000000002", "Sam");
		sam.type = "2";
		click(loginScreen(), R.string.login_sina);
		next(Tab.class);
		SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
		search.findViewById(R.id.friend_search_sina).performClick();
		SearchFriendResultActivity results = next(SearchFriendResultActivity.class);
		waitFor(() -> results.results.size() == 1);
		assertEquals(sam.mid, ((FriendSearchItem) results.results.get(0)).mid);
	}

	@Test
	public void nearbySearchShowsDistancesAndInvites() throws Exception {
		Store.Member ann = member("ann", "Ann"), bob = member("bob", "Bob"), cat = member("cat", "Cat");
		Store.Member dan = member("dan", "Dan");
		seed("eve", "pw", "Eve").district = "110101";
		bob.longitude = 118.80;
		bob.latitude = 32.06;
		cat.longitude = 118.7801;
		cat.latitude = 32.06;
		signIn("ann", "pw");
		LocationManager locations = app.getSystemService(LocationManager.class);
		// Every provider reports 118.78, 32.06. At that latitude a degree of longitude is about 94
		// km, so Cat, 0.0001° away, is about 9 m off and Bob, 0.02° away, about 1.9 km off. Dan's
		// coordinates stay unset, and Eve, in another district, is not among the three results.
		for (String provider : locations.getAllProviders()) {
			Location here = new Location(provider);
			here.setLongitude(118.78);
			here.setLatitude(32.06);
			shadowOf(locations).simulateLocation(here);
		}
		SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
		search.findViewById(R.id.friend_search_age).performClick();
		SearchFriendResultActivity results = next(SearchFriendResultActivity.class);
		waitFor(() -> results.results.size() == 3);
		String[] expected = { "Cat", "50米以内", "Bob", "2公里以内", "Dan", "未知距离" };
		for (int i = 0; i < 3; i++) {
			View row = results.itemListener.getView(i, null, results.listView);
			assertEquals(expected[2 * i], text(row, R.id.friend_search_list_view_title));
			assertEquals(expected[2 * i + 1], text(row, R.id.friend_search_list_view_title_comment));
		}
		View row = results.itemListener.getView(2, null, results.listView);
		// Inviting Dan from row 2 sets his status to "2", and a click on the row then opens his
		// profile by mid.
		row.findViewById(R.id.friend_search_list_view_right_button).performClick();
		waitFor(() -> "2".equals(((FriendSearchItem) results.results.get(2)).status));
		assertEquals("3", relation(dan, ann));
		row.performClick();
		assertEquals(dan.mid, shadowOf(app).getNextStartedActivity().getStringExtra("mid"));
	}

	@Test
	public void feedHeaderInvitesAndAgreeMakesBothFriends() throws Exception {
		Store.Member ann = member("ann", "Ann"), bob = member("bob", "Bob"), cat = member("cat", "Cat");
		// Bob's pending invite makes his feed header offer to agree. Agreeing adds him to Ann's
		// open friend tab and to Bob's backend list and hides the reject button. On Cat's feed,
		// with no invite, the same button sends one instead.
		request(bob, "mmbuserfdinvite", "rid", ann.mid);
		Tab tab = signIn("ann", "pw");
		TabFriend friends = friendTab(tab);
		TabFeed bobFeed = feedOf(bob);
		assertEquals("同意", text(bobFeed.listView, R.id.friend_button));
		bobFeed.listView.findViewById(R.id.friend_button).performClick();
		waitFor(() -> friends.friendList.size() == 1);
		assertEquals(View.GONE, bobFeed.listView.findViewById(R.id.reject_button).getVisibility());
		assertEquals(1, friendCount(bob));
		TabFeed catFeed = feedOf(cat);
		catFeed.listView.findViewById(R.id.friend_button).performClick();
		waitFor(() -> catFeed.getString(R.string.Str_Friends_Relationship_Apply_Examine)
				.equals(text(catFeed.listView, R.id.other_tab_info)));
		assertEquals("3", relation(cat, ann));
	}

	/** The phone's contacts: Bob and his number, for any query (contacts, their phones). */
	public static final class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "display_name", "data1" });
			cursor.addRow(new Object[] { 1, "Bob", "138-0000-0002" });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void contactsSearchFindsMembersByPhoneNumber() {
		member("ann", "Ann");
		member("13800000002", "Bob");
		member("13900000003", "Cat");
		// Registers Contacts under the com.android.contacts authority; only Bob's number is
		// listed, so Cat is not found.
		Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
		signIn("ann", "pw");
		SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
		search.findViewById(R.id.friend_search_contacts).performClick();
		SearchFriendResultActivity results = next(SearchFriendResultActivity.class);
		waitFor(() -> results.results.size() == 1);
		assertEquals("Bob", ((FriendSearchItem) results.results.get(0)).nick);
	}

	@Test
	public void sameAgeSearchFromMoreTabFindsBabiesOfTheMonthPicked() {
		Store.Baby second = new Store.Baby();
		second.birthday = "2013-03-02";
		member("ann", "Ann").babies.add(second);
		member("bob", "Bob");
		member("cat", "Cat").babies.get(0).birthday = "2013-03-15";
		TabMore more = tab(signIn("ann", "pw"), R.id.main_more, TabMore.class);
		click(more, R.string.recommendation_equalage);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 1, 1);
		SearchFriendResultActivity results = next(SearchFriendResultActivity.class);
		waitFor(() -> results.results.size() == 1);
		assertEquals("Cat", ((FriendSearchItem) results.results.get(0)).nick);
	}

	private TabFeed feedOf(Store.Member member) {
		// Builds another member's feed directly and waits until the relation has loaded and the
		// header's friend button exists.
		Intent intent = new Intent(app, TabFeed.class).putExtra("mid", member.mid).putExtra("all", false)
				.putExtra("tab", false).putExtra("type", FeedType.ALLFEED);
		TabFeed feed = Robolectric.buildActivity(TabFeed.class, intent).setup().get();
		waitFor(() -> feed.relation != null && feed.listView.findViewById(R.id.friend_button) != null);
		return feed;
	}

	// Rules and error paths.

	@Test
	public void rejectClearsTheRequest() throws Exception {
		// Rejecting Bob's invite shows the rejected text in the header and leaves the relation at
		// "0", with no friends on Bob's side.
		Store.Member ann = member("ann", "Ann"), bob = member("bob", "Bob");
		request(bob, "mmbuserfdinvite", "rid", ann.mid);
		signIn("ann", "pw");
		TabFeed bobFeed = feedOf(bob);
		bobFeed.listView.findViewById(R.id.reject_button).performClick();
		waitFor(() -> bobFeed.getString(R.string.Str_Friends_Relationship_Have_Reject_Pop)
				.equals(text(bobFeed.listView, R.id.other_tab_info)));
		assertEquals("0", relation(bob, ann));
		assertEquals(0, friendCount(bob));
	}

	@Test
	public void addAnsweredWithErrorKeepsTheAddButton() {
		member("ann", "Ann");
		Store.Member bob = member("bob", "Bob");
		signIn("ann", "pw");
		SearchFriendResultActivity results = keywordSearch("bo");
		assertEquals(1, results.results.size());
		// With Bob removed from the store after the search, the invite is answered with an error.
		// Both the failure toast and the MB_MMIDNULL_ERROR text appear, and the row's status stays
		// "0".
		Backend.store.members.remove(bob.mid);
		results.itemListener.getView(0, null, results.listView).findViewById(R.id.friend_search_list_view_right_button)
				.performClick();
		waitFor(() -> results.getString(R.string.request_makefriend_failure).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(ShadowToast.showedToast(results.getString(R.string.MB_MMIDNULL_ERROR)));
		assertEquals("0", ((FriendSearchItem) results.results.get(0)).status);
	}

	@Test
	public void keywordPagesInOrderAndStopAtTheLastPage() {
		member("ann", "Ann");
		for (int i = 1; i <= 12; i++) {
			seed("m" + i, "pw", String.format("Mama%02d", i));
		}
		signIn("ann", "pw");
		SearchFriendResultActivity results = keywordSearch("mama");
		assertEquals(10, results.results.size());
		assertEquals("Mama01", ((FriendSearchItem) results.results.get(0)).nick);
		results.onLoadMore();
		waitFor(() -> results.results.size() == 12);
		assertEquals("Mama12", ((FriendSearchItem) results.results.get(11)).nick);
		results.onLoadMore();
		waitFor(() -> results.findViewById(R.id.load_progress).getVisibility() == View.GONE);
		assertEquals(12, results.results.size());
	}

	@Test
	public void emptyKeywordFindsNobody() {
		member("ann", "Ann");
		member("bob", "Bob");
		signIn("ann", "pw");
		SearchFriendResultActivity results = keywordSearch("");
		assertEquals(0, results.results.size());
		ListAdapter adapter = results.listView.getAdapter();
		assertFalse(adapter.getView(adapter.getCount() - 1, null, results.listView).hasOnClickListeners());
		assertEquals(String.format(results.getString(R.string.discover_other_recommendation), ""),
				text(results.getWindow().getDecorView(), R.id.app_title_text));
	}
}
