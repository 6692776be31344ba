/*
 * Drives the feed screens under Robolectric against the backend that JobTestBase starts and
 * resets. Each test seeds members in Backend.store, signs one in through the boot path and opens
 * the home feed tab. Other members act through direct requests, and the signed-in member acts by
 * clicking views. The helpers at the top open a fully loaded home tab, post a diary as another
 * member, wait for a dialog with a given message and open the publish screen from the arc menu.
 * Results are checked on activity fields, on the store and, for smiles and comments, on the app's
 * local mmb.db database.
 */
package com.prinezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.db.FeedSmileDao;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Ballot;
import com.prinezo.feed.FeedItem;
import com.prinezo.feed.ShareRecord;
import com.prinezo.view.SmileButton;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedJobsTest extends JobTestBase {

	/**
	 * Signs in, opens the feed tab and waits for its first page. It then also waits until ApiUtils
	 * holds a login preference under the key "qiniu", so no test starts while that background step
	 * is still pending.
	 */
	private TabFeed home(String login) {
		TabFeed feed = tab(signIn(login, "pw"), R.id.main_feed, TabFeed.class);
		loaded(feed);
		waitFor(() -> ApiUtils.getLoginPref(app, "qiniu") != null);
		return feed;
	}

	private static void loaded(TabFeed feed) {
		// Loaded means both that the adapter exists and that the progress bar is hidden; checking
		// feedList before both hold could see it still empty.
		waitFor(() -> feed.feedAdapter != null && feed.progressBar.getVisibility() == View.GONE);
	}

	private static void diary(Store.Member member, String text) throws Exception {
		// A text-only diary by another member: type "0" with an empty pic field, sent through
		// request, which fails the test unless the reply code is "100".
		request(member, "mmbupdiary", "type", "0", "content", text, "pic", "");
	}

	private static void dialog(String message) {
		// Matches by prefix, so a caller can give only the start of a message, as the draft test
		// does with its shorter second prompt.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog()
				.isShowing() && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith(message));
	}

	private PublishActivity arcMenu(TabFeed feed, int item) {
		// The toggle must open the menu before an item exists to click; these tests use item 1 for
		// the text diary screen and item 2 for the photo one, and next fails unless
		// PublishActivity was started.
		View arc = feed.findViewById(R.id.arc_menu_layout);
		arc.findViewById(R.id.arc_menu_toggle).performClick();
		((ViewGroup) arc.findViewById(R.id.arc_menu_items)).getChildAt(item).performClick();
		return next(PublishActivity.class);
	}

	@Test
	public void tabHostSwitchesTabsGoesBackAndFinishes() {
		seed("ann", "pw", "Ann");
		Tab tab = signIn("ann", "pw");
		TabHost host = tab.getTabHost();
		String[] tags = { "tab_tag_home", "tab_tag_square", "tab_tag_friend", "tab_tag_more" };
		Class<?>[] screens = { TabFeed.class, TabSquare.class, TabFriend.class, TabMore.class };
		int[] buttons = { R.id.main_feed, R.id.main_square, R.id.main_friend, R.id.main_more };
		assertEquals("tab_tag_home", host.getCurrentTabTag());
		// Walking from the last tab down to the first makes every click a real change, because
		// home is current at the start and is reached last, coming from the friend tab.
		for (int i = 3; i >= 0; i--) {
			// Robolectric embeds no tab activities, so each spec is checked for an intent naming
			// its screen class instead.
			assertEquals(screens[i].getName(), shadowOf(shadowOf(host).getSpecByTag(tags[i])).getContentAsIntent()
					.getComponent().getClassName());
			((RadioButton) tab.findViewById(buttons[i])).performClick();
			assertEquals(tags[i], host.getCurrentTabTag());
		}
		// Back on the tab host moves the task to the back without finishing; only the "finish"
		// broadcast finishes it.
		tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shadowOf(tab).isTaskMovedToBack());
		assertFalse(tab.isFinishing());
		app.sendBroadcast(new Intent("finish"));
		waitFor(tab::isFinishing);
	}

	@Test
	public void homeFeedRefreshesFiltersAndOpensRowsAndMembers() throws Exception {
		Store.Member bob = seed("bob", "pw", "Bob");
		bob.district = "320106";
		diary(bob, "first words");
		seed("ann", "pw", "Ann");
		TabFeed feed = home("ann");
		// Index of the last header view; clicking it at that position must start no activity.
		int headerRow = feed.listView.getHeaderViewsCount() - 1;
		feed.listView.performItemClick(feed.listView.getAdapter().getView(headerRow, null, feed.listView), headerRow, 0);
		assertNull(shadowOf(app).getNextStartedActivity());
		// The header shows the signed-in member's nick, while the first row holds Bob's diary.
		assertEquals("Ann", ((TextView) feed.listView.findViewById(R.id.user_name)).getText().toString());
		assertEquals("first words", feed.feedList.get(0).getText());
		// A newer diary from Bob comes first after the refresh, so the list runs newest first.
		diary(bob, "first steps");
		feed.listView.findViewById(R.id.refresh).performClick();
		waitFor(() -> feed.feedList.size() == 2);
		assertEquals("first steps", feed.feedList.get(0).getText());

		// The title opens a popup of feed types. The BANGFEED type yields an empty list, with its
		// label as the title, and MICROFEED brings both diaries back.
		feed.titleText.performClick();
		pick(FeedType.BANGFEED.label);
		waitFor(() -> feed.feedList.isEmpty() && feed.progressBar.getVisibility() == View.GONE);
		assertEquals("帮中动态", feed.titleText.getText().toString());
		feed.titleText.performClick();
		pick(FeedType.MICROFEED.label);
		waitFor(() -> feed.feedList.size() == 2);

		// performItemClick takes an adapter position that counts the header views, so the first
		// row sits at getHeaderViewsCount(); row() takes the position below the headers instead.
		feed.listView.performItemClick(row(feed.listView, 0), feed.listView.getHeaderViewsCount(), 0);
		FeedCommentActivity comments = next(FeedCommentActivity.class);
		waitFor(() -> comments.feedItem != null);
		assertEquals("first steps", comments.feedItem.getText());

		// The avatar opens Bob's own feed as a second TabFeed. Its header shows Bob, his two
		// diaries and a friend-request button, which hides once the invite has gone out.
		row(feed.listView, 0).findViewById(R.id.avatar).performClick();
		TabFeed bobs = next(TabFeed.class);
		loaded(bobs);
		assertEquals("Bob", ((TextView) bobs.listView.findViewById(R.id.user_name)).getText().toString());
		assertEquals(2, bobs.feedList.size());
		Button invite = (Button) bobs.listView.findViewById(R.id.friend_button);
		assertEquals("申请好友", invite.getText().toString());
		invite.performClick();
		waitFor(() -> invite.getVisibility() == View.GONE);
	}

	@Test
	public void loadMoreStopsAtTheLastPage() throws Exception {
		Store.Member bob = seed("bob", "pw", "Bob");
		// Twelve diaries make a first page of ten and a second, last page of two.
		for (int i = 1; i <= 12; i++) {
			diary(bob, "day " + i);
		}
		seed("ann", "pw", "Ann");
		TabFeed feed = home("ann");
		assertEquals(10, feed.feedList.size());
		ListAdapter adapter = feed.listView.getAdapter();
		// The adapter's last view is the load-more footer; it takes clicks until the short last
		// page has arrived.
		View footer = adapter.getView(adapter.getCount() - 1, null, feed.listView);
		assertTrue(footer.hasOnClickListeners());
		footer.performClick();
		waitFor(() -> feed.feedList.size() == 12);
		// Index 11 is the oldest entry, since the list runs newest first.
		assertEquals("day 1", feed.feedList.get(11).getText());
		assertFalse(footer.hasOnClickListeners());
	}

	@Test
	public void ownCoverIsTakenWithTheCameraAndShown() throws Exception {
		Store.Member ann = seed("ann", "pw", "Ann");
		TabFeed feed = home("ann");
		// Tapping the cover opens a chooser whose item 0 leads to the camera; shoot writes the
		// photo where the camera intent asked and returns RESULT_OK.
		feed.listView.findViewById(R.id.cover_url).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		byte[] photo = photo();
		shoot(feed, photo);
		// Done once the store holds a cover key for Ann and the header's userInfo title equals it;
		// the bytes served at that cover's URL must be the photo sent.
		waitFor(() -> !ann.cover.isEmpty() && ann.cover.equals(feed.userInfo.getTitle()));
		assertArrayEquals(photo, get(AppUtils.getCoverUrl(ann.mid, ann.cover)));
	}

	/**
	 * Opens the smile picker popup and sends an ACTION_UP at x = 20 + 83 * (face - 1) + 40, y = 50
	 * in its content view; face 3 gives x = 20 + 166 + 40 = 226, and face 1 gives x = 60.
	 */
	private void pickSmile(SmileButton button, int face) {
		button.performClick();
		PopupWindow picker = shadowOf(app).getLatestPopupWindow();
		picker.getContentView().dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20 + 83 * (face - 1) + 40, 50, 0));
	}

	/**
	 * Carol's smile (face 5) is posted through the backend and shows after a refresh. Ann's own
	 * pick must then go to index 0 of the row's members, and her second pick replaces her first
	 * instead of adding a third ballot.
	 */
	@Test
	public void smileComesFirstOnTheRowAndASecondOneReplacesTheFirst() throws Exception {
		Store.Member bob = seed("bob", "pw", "Bob");
		Store.Member carol = seed("carol", "pw", "Carol");
		diary(bob, "first words");
		Store.Member ann = seed("ann", "pw", "Ann");
		TabFeed feed = home("ann");
		FeedItem item = feed.feedList.get(0);
		request(carol, "mmbrepfeed", "feedID", item.getId(), "face", "5", "content", "", "qky", "");
		feed.listView.findViewById(R.id.refresh).performClick();
		waitFor(() -> feed.feedList.get(0).getMembers().size() == 1);
		FeedItem row = feed.feedList.get(0);
		SmileButton button = (SmileButton) row(feed.listView, 0).findViewById(R.id.amb_count);
		pickSmile(button, 3);
		waitFor(() -> row.getMembers().size() == 2 && ((Ballot) row.getMembers().get(0)).getCount() == 3);
		assertEquals(ann.mid, ((Ballot) row.getMembers().get(0)).getOwner().getLabel());

		pickSmile(button, 1);
		waitFor(() -> ((Ballot) row.getMembers().get(0)).getCount() == 1);
		assertEquals(2, row.getMembers().size());
		// Reopening the picker shows a grid as the content's second child, whose adapter holds two
		// entries, matching the two ballots.
		button.performClick();
		ViewGroup picker = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
		assertEquals(2, ((GridView) picker.getChildAt(1)).getAdapter().getCount());
		// The app's local database must hold the same two ballots: count 1 for Ann and 5 for
		// Carol.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("mmb.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		List<Ballot> stored = FeedSmileDao.loadSmiles(db, row.getId());
		db.close();
		assertEquals(2, stored.size());
		for (Ballot smile : stored) {
			assertEquals(smile.getOwner().getLabel().equals(ann.mid) ? 1 : 5, smile.getCount());
		}
		// The refresh replaces the row object, checked by reference. The server's copy must still
		// list two ballots with Ann's count 1 first.
		feed.listView.findViewById(R.id.refresh).performClick();
		waitFor(() -> feed.feedList.get(0) != row);
		assertEquals(2, feed.feedList.get(0).getMembers().size());
		assertEquals(1, ((Ballot) feed.feedList.get(0).getMembers().get(0)).getCount());
	}

	/**
	 * Opens the comments from the first row's comment body; commentAdapter is set only once the
	 * comments have loaded.
	 */
	private FeedCommentActivity comments(TabFeed feed) {
		row(feed.listView, 0).findViewById(R.id.comments_body).performClick();
		FeedCommentActivity comments = next(FeedCommentActivity.class);
		waitFor(() -> comments.commentAdapter != null);
		return comments;
	}

	/**
	 * Carol comments through the backend. Ann replies from the comment screen, and the reply must
	 * come first in the screen's list, in the local feeds_rsp table and, once the result is handed
	 * back, on the feed row.
	 */
	@Test
	public void commentWithAMentionHeadsTheListAndReachesTheRow() throws Exception {
		Store.Member bob = seed("bob", "pw", "Bob");
		Store.Member carol = seed("carol", "pw", "Carol");
		diary(bob, "first words");
		seed("ann", "pw", "Ann");
		TabFeed feed = home("ann");
		request(carol, "mmbrepfeed", "feedID", feed.feedList.get(0).getId(), "face", "", "content", "so sweet",
				"qky", "");
		feed.listView.findViewById(R.id.refresh).performClick();
		waitFor(() -> feed.feedList.get(0).getMediaUrl().equals("1"));
		FeedCommentActivity comments = comments(feed);
		int headers = comments.listView.getHeaderViewsCount();
		// Clicking Carol's comment fills the input with a reply prefix naming her; only the text
		// typed after it is sent as content, and her nick travels apart as the note.
		comments.commentAdapter.getView(0, null, comments.listView).performClick();
		assertEquals("回复<Carol>:", comments.commentInput.getText().toString());
		comments.commentInput.append("thank you");
		comments.sendButton.performClick();
		// An emptied input marks the send as done; the new comment sits at index 0 of feedItem's
		// images.
		waitFor(() -> comments.commentInput.getText().length() == 0);
		ShareRecord sent = (ShareRecord) comments.feedItem.getImages().get(0);
		assertEquals("thank you", sent.getTitle());
		assertEquals("Carol", sent.getNote());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("mmb.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// content and rname are stored in separate columns, so the reply prefix is not part of the
		// saved content.
		Cursor rows = db.rawQuery("select content, rname from feeds_rsp where fid = ?",
				new String[] { comments.feedItem.getId() });
		assertTrue(rows.moveToFirst());
		assertEquals("thank you Carol", rows.getString(0) + " " + rows.getString(1));
		db.close();

		// After the reload, page must be 2 and both comments present. The header count must not
		// grow, so refreshing adds no second header.
		comments.onRefresh();
		waitFor(() -> comments.page == 2 && comments.feedItem.getImages().size() == 2);
		assertEquals(headers, comments.listView.getHeaderViewsCount());
		assertEquals("Carol", ((ShareRecord) comments.feedItem.getImages().get(0)).getNote());

		comments.findViewById(R.id.ani_exit).performClick();
		// Robolectric delivers no activity result by itself, so the exit result is passed to the
		// feed by hand.
		shadowOf(feed).receiveResult(comments.getIntent(), shadowOf(comments).getResultCode(),
				shadowOf(comments).getResultIntent());
		assertEquals("thank you", ((ShareRecord) feed.feedList.get(0).getImages().get(0)).getTitle());
	}

	@Test
	public void tooShortCommentIsRefused() throws Exception {
		Store.Member bob = seed("bob", "pw", "Bob");
		diary(bob, "first words");
		seed("ann", "pw", "Ann");
		TabFeed feed = home("ann");
		FeedCommentActivity comments = comments(feed);
		comments.commentInput.setText("abc");
		comments.sendButton.performClick();
		assertEquals("你输入的评论太简短了", ShadowToast.getTextOfLatestToast());
		assertEquals("0", request(bob, "mmbfeedone", "feedID", feed.feedList.get(0).getId(), "pageNo", "1")
				.getJSONObject("feed").getString("f_cn"));
	}

	@Test
	public void textDiaryFromTheArcMenuScoresAndHeadsTheFeed() throws Exception {
		diary(seed("bob", "pw", "Bob"), "first words");
		Store.Member ann = seed("ann", "pw", "Ann");
		TabFeed feed = home("ann");
		PublishActivity publish = arcMenu(feed, 1);
		publish.contentEdit.setText("she said mama");
		// The right header button publishes; the success dialog's positive button finishes the
		// screen, and its result is handed back to the feed by hand.
		publish.findViewById(R.id.signup_login_header_btn_right).performClick();
		dialog("日记发表成功，金币+1，积分+2");
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(publish.isFinishing());
		shadowOf(feed).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(),
				shadowOf(publish).getResultIntent());
		waitFor(() -> feed.feedList.size() == 2);
		assertEquals("she said mama", feed.feedList.get(0).getText());
		// One bean for the diary, matching the reward in the dialog.
		assertEquals(1, ann.beans);
	}

	@Test
	public void tooShortDiaryIsNotSent() throws Exception {
		Store.Member ann = seed("ann", "pw", "Ann");
		PublishActivity publish = arcMenu(home("ann"), 1);
		// Four characters with the spaces and two without; since the diary is refused, the spaces
		// are not counted toward the minimum.
		publish.contentEdit.setText(" ab ");
		publish.findViewById(R.id.signup_login_header_btn_right).performClick();
		dialog("内容至少3个字");
		assertFalse(publish.isFinishing());
		assertEquals(0, ann.beans);
	}

	/** The photo diary screen, its photo taken with the camera from the chooser it opens with. */
	private PublishActivity photoDiary(TabFeed feed, byte[] photo, String text) throws Exception {
		PublishActivity publish = arcMenu(feed, 2);
		// The photo screen opens with a chooser list in an alert dialog; item 0 starts the camera.
		ListView chooser = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		chooser.performItemClick(null, 0, 0);
		shoot(publish, photo);
		// mediaUri is set once the camera result has been processed; only after that are the text
		// and the publish click given.
		waitFor(() -> publish.mediaUri != null);
		publish.contentEdit.setText(text);
		publish.findViewById(R.id.signup_login_header_btn_right).performClick();
		return publish;
	}

	@Test
	public void photoDiaryUploadsThePhotoThatItsRowShows() throws Exception {
		Store.Member ann = seed("ann", "pw", "Ann");
		TabFeed feed = home("ann");
		byte[] photo = photo();
		PublishActivity publish = photoDiary(feed, photo, "first photo");
		dialog("日记发表成功");
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(publish.isFinishing());
		feed.listView.findViewById(R.id.refresh).performClick();
		waitFor(() -> feed.feedList.size() == 1);
		FeedItem item = feed.feedList.get(0);
		// The row must count as a micro picture, and the image URL built from its raw data must
		// serve exactly the uploaded bytes.
		assertEquals(DisplayMode.MICRO_PIC, AppUtils.getMessageType(item));
		assertArrayEquals(photo, get(FeedAdapter.buildImageUrl(item.getRawData())));
		ImageView picture = (ImageView) row(feed.listView, 0).findViewById(R.id.picture);
		// The picture view starts with the profile drawable; the wait ends once another drawable
		// has been loaded into it.
		waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.profile);
		assertEquals(1, ann.beans);
	}

	@Test
	public void failedUploadPublishesNothing() throws Exception {
		Store.Member ann = seed("ann", "pw", "Ann");
		TabFeed feed = home("ann");
		// A saved token the backend never issued makes the upload fail. The progress dialog
		// closes, the screen stays open, and neither a bean nor a file is stored.
		ApiUtils.saveLoginInfo(app, null, "a token never given out", null, null);
		PublishActivity publish = photoDiary(feed, photo(), "first photo");
		waitFor(() -> !ShadowAlertDialog.getLatestDialog().isShowing());
		assertFalse(publish.isFinishing());
		assertEquals(0, ann.beans);
		assertEquals(0, Backend.store.files.size());
	}

	@Test
	public void leavingWithADraftAsksFirst() throws Exception {
		Store.Member ann = seed("ann", "pw", "Ann");
		PublishActivity publish = arcMenu(home("ann"), 1);
		publish.contentEdit.setText("not done yet");
		// Back with unsent text asks first; the negative answer keeps both the screen and its
		// text.
		publish.onBackPressed();
		dialog("内容还没有发表，确定离开吗？");
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(publish.isFinishing());
		assertEquals("not done yet", publish.contentEdit.getText().toString());
		// The left header button asks the same question, matched here by its shorter prefix; the
		// positive answer finishes without publishing.
		publish.findViewById(R.id.signup_login_header_btn_left).performClick();
		dialog("内容还没有发表");
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(publish.isFinishing());
		assertEquals(0, ann.beans);
	}

	/** Ann's friends tab, Bob (nick given) her friend. */
	private TabFriend friends(Store.Member bob) throws Exception {
		Store.Member ann = seed("ann", "pw", "Ann");
		// Bob invites and Ann accepts, so the friends tab must settle at one row.
		befriend(bob, ann);
		TabFriend friends = tab(signIn("ann", "pw"), R.id.main_friend, TabFriend.class);
		waitFor(() -> friends.friendAdapter.getCount() == 1);
		return friends;
	}

	@Test
	public void flowerFromAFriendsProfileReportsTheCounts() throws Exception {
		Store.Member bob = seed("bob", "pw", "Bob");
		TabFriend friends = friends(bob);
		// The flower button on Bob's row asks for confirmation first; after yes, a second dialog
		// reports the counts, and the store holds one flower for Bob.
		friends.friendAdapter.getView(0, null, friends.listView).findViewById(R.id.send_flower).performClick();
		dialog("确定送一朵小红花给Bob吗？");
		answer(DialogInterface.BUTTON_POSITIVE);
		dialog("送花成功！Bob 共收到 1 朵小红花，你还有 0 个麻麻豆。");
		assertEquals(1, bob.flowers);
	}

	@Test
	public void emojiCodesInTextShowAsEmoji() throws Exception {
		// encodeEmojis turns the surrogate pair for U+1F604 into a [e]…[/e] code holding its hex
		// value; the friend row decodes a nick stored that way back into the character.
		assertEquals("Bob[e]1f604[/e]", ((MyApplication) app).dataManager.encodeEmojis("Bob\uD83D\uDE04"));
		TabFriend friends = friends(seed("bob", "pw", "Bob[e]1f604[/e]"));
		View row = friends.friendAdapter.getView(0, null, friends.listView);
		assertEquals("Bob\uD83D\uDE04", ((FriendTabViewHolder) row.getTag()).nameView.getText().toString());
	}
}
