/*
 * Drives the letters, notices, badges and push paths of the app end to end under Robolectric
 * against the test backend. Most tests go through annBound: it seeds Ann and Bea, signs Ann in and
 * waits until the backend has a push id for her. The test then acts as Bea through backend
 * requests and waits until the app's screens, local databases or system notifications reflect the
 * action. The push helper sends raw push broadcasts straight into the app's package, so duplicate
 * or skipped messages can be tested without the backend. unacknowledged reads back what the
 * backend still holds for a member, which is how the tests check that the app acknowledged the
 * notices it stored.
 */
package com.prinezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import java.util.Collections;
import java.util.List;

import backend.Store;

import com.baidu.android.common.util.ApiUtils;
import com.baidu.android.pushservice.PushManager;
import com.prinezo.database.FriendDao;
import com.prinezo.database.NoticeDao;
import com.prinezo.database.SmsDao;
import com.prinezo.feed.UserInfo;
import com.prinezo.view.NoticeMenuItemView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class LettersJobsTest extends JobTestBase {

	/** The member's notices that the backend holds unacknowledged (its notif block). */
	static JSONArray unacknowledged(Store.Member member) throws Exception {
		// Static and able to throw, so the hed helper and the waitFor lambdas can call it. An
		// empty list is what the tests treat as acknowledged.
		return request(member, "mmbrecnotif").getJSONArray("list");
	}

	/**
	 * Set by annBound, or by tests that seed the members themselves before signing in.
	 */
	private Store.Member ann, bea;

	/** Seeds Ann and Bea, signs Ann in and waits until the push stand-in has bound her. */
	private Tab annBound() {
		ann = seed("13800000001", "pw1", "Ann");
		bea = seed("13800000002", "pw2", "Bea");
		Tab tab = signIn(ann.login, "pw1");
		// Bea's later requests rely on a push reaching this device, so without this wait each test
		// would race the binding.
		waitFor(() -> ann.pushId != null);
		return tab;
	}

	private void push(String message) {
		// Uses the push message action and the message_string extra, and sets the package so only
		// this app's receivers get it. The message is the raw JSON text that a push would carry.
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage(app.getPackageName())
				.putExtra("message_string", message));
	}

	@Test
	public void letterToAFriendPickedInTheMessageListShowsItsBubblesAndReachesHer() throws Exception {
		Tab tab = annBound();
		befriend(bea, ann);
		// Calls the More tab's handler directly with a null view, as its button would, and the
		// message list opens as the next activity.
		tab(tab, R.id.main_more, TabMore.class).message(null);
		MessageMainActivity list = next(MessageMainActivity.class);
		// The title's right button opens the friend picker dialog. After befriend, Bea is its only
		// friend, so row 0 is her.
		list.findViewById(R.id.btn_title_right).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof NearbyFriendDialog);
		NearbyFriendDialog picker = (NearbyFriendDialog) ShadowDialog.getLatestDialog();
		picker.listView.performItemClick(row(picker.listView, 0), 0, 0);
		MessageChatActivity chat = next(MessageChatActivity.class);
		chat.messageInput.setText("hi Bea");
		chat.findViewById(R.id.btn_send).performClick();
		// Sending is asynchronous, so the test polls the bubble count before it reads row 0.
		waitFor(() -> chat.messages.size() == 1);
		assertEquals("hi Bea", text(row(chat.messageList, 0), R.id.content));

		// a photo from the camera goes up to the image host and out as the next letter
		waitFor(() -> !ApiUtils.getLoginPref(app, "qiniu").isEmpty());
		chat.findViewById(R.id.emojiSwitcher).performClick();
		// Item 0 of the chooser is the camera, and shoot then answers the camera with the given
		// bytes.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shoot(chat, "a photo".getBytes());
		waitFor(() -> chat.messages.size() == 2);
		// The chat keeps the uploaded picture's URL in the country field of its UserInfo entry.
		// The test compares that URL with what Bea receives.
		String picture = ((UserInfo) chat.messages.get(1)).getCountry();
		assertEquals(View.VISIBLE, row(chat.messageList, 1).findViewById(R.id.iv_userhead).getVisibility());

		// Fetching from lastLetterID 0 returns all of Bea's letters in the order they were sent:
		// the text at index 0, then the picture at index 1.
		JSONArray received = request(bea, "mmbrecvpicletter", "lastLetterID", "0").getJSONArray("list");
		assertEquals("hi Bea", received.getJSONObject(0).getString("content"));
		assertEquals(picture, received.getJSONObject(1).getString("lpic"));
		// Downloads the picture URL back from the test host, to show that the camera bytes arrived
		// unchanged.
		assertEquals("a photo", new String(get(picture)));
	}

	@Test
	public void letterArrivesByPushListedNewestWithUnreadDotAndReadInTheChat() throws Exception {
		Tab tab = annBound();
		// An empty mediaUrl makes this a text letter. The list below only has to wait for it to
		// arrive by push.
		request(bea, "mmbsendletter", "receiveID", ann.mid, "letter", "hello Ann", "mediaUrl", "");
		tab(tab, R.id.main_more, TabMore.class).message(null);
		MessageMainActivity list = next(MessageMainActivity.class);
		waitFor(() -> list.messages.size() == 1);
		View row = row(list.listView, 0);
		assertEquals("Bea", text(row, R.id.sendername));
		assertEquals("hello Ann", text(row, R.id.msgcontent));
		// The send time depends on the clock, so only its format is checked: four-digit year, then
		// month and day, then hours, minutes and seconds.
		assertTrue(text(row, R.id.msgtime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals(View.VISIBLE, row.findViewById(R.id.noreadbadge).getVisibility());

		// ListView positions count headers, so the header count is Bea's row. Position 0 would hit
		// a header instead.
		list.listView.performItemClick(row, list.listView.getHeaderViewsCount(), 0);
		MessageChatActivity chat = next(MessageChatActivity.class);
		assertEquals("hello Ann", text(row(chat.messageList, 0), R.id.content));
		// Opening the chat marks its letters as read in the local store, so the unread count drops
		// to zero.
		assertEquals(0, new SmsDao(app).getUnreadCount());
	}

	@Test
	public void friendRequestNoticeIsListedOpensHerPageWhenTappedAndIsDeleted() throws Exception {
		Tab tab = annBound();
		// A friend invitation from Bea reaches Ann as a notice.
		request(bea, "mmbuserfdinvite", "rid", ann.mid);
		// Polls until the local notice table holds the invitation.
		waitFor(() -> new NoticeDao(app).getNotices(1, 3).size() == 1);
		tab(tab, R.id.main_more, TabMore.class).notice(null);
		NoticAllActivity notices = next(NoticAllActivity.class);
		View row = row(notices.noticeList, 0);
		assertEquals("Bea申请加您为好友", text(row, R.id.tv_nitice_content));
		assertEquals(View.VISIBLE, row.findViewById(R.id.flag_notice).getVisibility());
		// Storing the notice also acknowledged it, so the backend no longer holds it for Ann.
		assertEquals(0, unacknowledged(ann).length());

		int position = notices.noticeList.getHeaderViewsCount();
		notices.noticeList.performItemClick(row, position, 0);
		// getNextStartedActivity pops the intent that the tap started: Bea's feed, identified by
		// her mid.
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(TabFeed.class.getName(), open.getComponent().getClassName());
		assertEquals(bea.mid, open.getStringExtra("mid"));
		assertEquals(0, new NoticeDao(app).getNotices(1, 1).size());

		// Calls the long-press listener directly. Item 1 of the menu it opens deletes the notice.
		notices.noticeList.getOnItemLongClickListener().onItemLongClick(notices.noticeList, row, position, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Adapter rows minus the headers and footers are the notice rows, so zero means the
		// deleted notice has left the list.
		assertEquals(0, notices.noticeList.getAdapter().getCount() - notices.noticeList.getHeaderViewsCount()
				- notices.noticeList.getFooterViewsCount());
	}

	@Test
	public void badgesCountUnreadLettersAndNoticesAndHideAtZero() throws Exception {
		Tab tab = annBound();
		TabMore more = tab(tab, R.id.main_more, TabMore.class);
		// The More tab holds two NoticeMenuItemView badges: notices first, then letters, in layout
		// order.
		List<NoticeMenuItemView> badges = views(more.getWindow().getDecorView(), NoticeMenuItemView.class);
		View notices = badges.get(0), letters = badges.get(1);
		// With nothing unread, the letters badge is hidden instead of showing 0.
		assertEquals(View.GONE, letters.getVisibility());
		request(bea, "mmbsendletter", "receiveID", ann.mid, "letter", "one", "mediaUrl", "");
		request(bea, "mmbsendletter", "receiveID", ann.mid, "letter", "two", "mediaUrl", "");
		request(bea, "mmbuserfdinvite", "rid", ann.mid);
		// Both badges change as the pushes arrive, so the wait covers the two letters and the
		// invitation in whatever order they land.
		waitFor(() -> "2".equals(text(letters, R.id.textview)) && notices.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, letters.getVisibility());
		assertEquals("1", text(notices, R.id.textview));

		// Building and destroying a chat with Bea reads her letters without any screen being
		// driven. Unread letters then drop to zero and the badge hides.
		Robolectric.buildActivity(MessageChatActivity.class,
				new Intent(app, MessageChatActivity.class).putExtra("mid", bea.mid).putExtra("nick", "Bea")).setup()
				.destroy();
		// The badge hides asynchronously after the chat is destroyed, so its visibility is polled.
		waitFor(() -> letters.getVisibility() == View.GONE);
	}

	@Test
	public void friendAcceptanceAndDeletionByPushUpdateTheCacheAndTheFriendTab() throws Exception {
		Tab tab = annBound();
		TabFriend friends = tab(tab, R.id.main_friend, TabFriend.class);
		// The friendship is made on the backend. Its push has to update both the FriendDao cache
		// and the list of the open friend tab.
		befriend(ann, bea);
		waitFor(() -> new FriendDao(app).getFriends().size() == 1 && friends.friendList.size() == 1);
		// Bea's deletion has to empty both again, so neither the cache nor the tab may keep a
		// stale friend.
		request(bea, "mmbuserfridel", "fid", ann.mid);
		waitFor(() -> new FriendDao(app).getFriends().isEmpty() && friends.friendList.isEmpty());
	}

	@Test
	public void pushInTheBackgroundRaisesANotificationWithSoundThatOpensTheApp() throws Exception {
		annBound();
		// Puts another app's activity on top of the running tasks, so the app counts as in the
		// background. A push then raises a notification instead of updating a screen.
		ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
		other.topActivity = new ComponentName("com.example.other", "com.example.other.Main");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(other));
		request(bea, "mmbsendletter", "receiveID", ann.mid, "letter", "hello", "mediaUrl", "");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(manager).size() == 1);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		// Masks the defaults with DEFAULT_SOUND, so other default flags do not affect the check.
		assertEquals(Notification.DEFAULT_SOUND, notification.defaults & Notification.DEFAULT_SOUND);
		// Tapping the notification starts Tab, the home tabs.
		assertEquals(Tab.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void pushForTheMemberWhoLeftTheDeviceIsDroppedAndLeftToHer() throws Exception {
		ann = seed("13800000001", "pw1", "Ann");
		bea = seed("13800000002", "pw2", "Bea");
		// Cid signs in first, so the device's push id is bound to Cid.
		Store.Member cid = seed("13800000003", "pw3", "Cid");
		signIn(cid.login, "pw3");
		waitFor(() -> cid.pushId != null);
		PushManager.a(app);
		// queued on this device's push id, then seen once in a reply of Cid's
		request(bea, "mmbuserfdinvite", "rid", cid.mid);
		assertEquals("1", hed(cid));
		// Signing Ann in on the same device moves the push id to Ann. The backend's push for Cid's
		// notice then reaches a device whose member is Ann.
		signIn(ann.login, "pw1");
		// the push id is Ann's now: her app drops the push and reports it, so Cid's replies carry it anew
		waitFor(() -> "1".equals(hed(cid)));
		// Nothing is stored locally, because the dropped notice belongs to Cid and not to the
		// member who is signed in.
		assertEquals(0, new NoticeDao(app).getNotices(0, 3).size());
	}

	/**
	 * Returns the hed field of the member's first unacknowledged notice. It returns an empty
	 * string when there is none or the request fails, so waitFor can poll it without handling
	 * exceptions.
	 */
	private static String hed(Store.Member member) {
		try {
			return unacknowledged(member).getJSONObject(0).getString("hed");
		} catch (Exception e) {
			return "";
		}
	}

	@Test
	public void letterFetchedTwiceIsStoredOnce() throws Exception {
		annBound();
		PushManager.a(app);
		request(bea, "mmbsendletter", "receiveID", ann.mid, "letter", "once", "mediaUrl", "");
		// A one-element array lets the anonymous receiver count broadcasts from inside its
		// callback.
		int[] stored = new int[1];
		// Listens for the local broadcast about new letters, which fires once per handled push
		// even when the letter is already stored.
		LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				stored[0]++;
			}
		}, new IntentFilter("com.prinezo.broadcast_notice_service_sms_new"));
		// A letter push in the le scheme carrying Ann's mid. The same JSON is pushed twice to
		// model a duplicate delivery.
		String letter = "{\"a\":\"le://" + ann.mid + "/1&1\",\"alert\":\"Bea\"}";
		push(letter);
		push(letter);
		// Waiting for two broadcasts makes sure both pushes were handled before the letters are
		// counted.
		waitFor(() -> stored[0] == 2);
		// Bea's conversation holds a single letter, so the second fetch added no duplicate row.
		assertEquals(1, new SmsDao(app).getConversation(bea.mid).size());
	}

	@Test
	public void pushOfASchemeTheReceiverSkipsIsNeitherStoredNorAcknowledged() throws Exception {
		annBound();
		PushManager.a(app);
		request(bea, "mmbuserfdinvite", "rid", ann.mid);
		// A push in the nc scheme is one the receiver skips. The invitation queued just before it
		// must stay unacknowledged.
		push("{\"a\":\"nc://" + ann.mid + "/7&1\",\"alert\":\"new comment\"}");
		// A skipped push leaves nothing to wait for, so the test pauses and then checks that
		// nothing changed.
		pause(500);
		assertEquals(0, new NoticeDao(app).getNotices(0, 3).size());
		// The invitation is still held on the backend, because the app neither stored nor
		// acknowledged anything.
		assertEquals(1, unacknowledged(ann).length());
	}

	@Test
	public void noticeInTheLogInReplyIsStoredOnceByTheServiceAndAcknowledged() throws Exception {
		ann = seed("13800000001", "pw1", "Ann");
		bea = seed("13800000002", "pw2", "Bea");
		// The invitation is sent before Ann signs in, so it arrives in the sign-in reply rather
		// than by push.
		request(bea, "mmbuserfdinvite", "rid", ann.mid);
		signIn(ann.login, "pw1");
		waitFor(() -> {
			Intent started;
			// Robolectric records started services without running them. Each started intent is
			// therefore drained and run by hand through a built NoticeService's create and
			// startCommand.
			while ((started = shadowOf(app).getNextStartedService()) != null) {
				Robolectric.buildService(NoticeService.class, started).create().startCommand(0, 1);
			}
			try {
				// The wait ends once the backend holds nothing for Ann and the image-host token
				// has arrived, so the sign-in work is finished before the store is checked.
				return unacknowledged(ann).length() == 0 && !ApiUtils.getLoginPref(app, "qiniu").isEmpty();
			} catch (Exception e) {
				// A request that fails while the sign-in work is still running counts as not done
				// yet.
				return false;
			}
		});
		// Exactly one stored notice shows the invitation was stored once, even if the service was
		// started more than once.
		assertEquals(1, new NoticeDao(app).getNotices(1, 3).size());
	}
}
