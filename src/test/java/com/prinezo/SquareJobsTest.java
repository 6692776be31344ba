/*
 * Covers the square feature: picture and text modes, topic and group filters, post details with
 * their arc menu and per-row quick menu, answers and comments, publishing, full-screen pictures
 * and sharing. A @Before hook seeds Mama and patches the package manager, so TabSquare can start
 * its embedded activities under Robolectric. square() signs Mama in and returns the picture-mode
 * activity inside TabSquare, and detail() opens that activity's first row. Most tests seed posts
 * and replies on the backend, then drive these screens with the pull, more and tapRow helpers.
 * They read results from the activities' list fields, waiting wherever requests run
 * asynchronously.
 */
package com.prinezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import android.webkit.WebView;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.WeiboShare;

import com.prinezo.feed.ExtendedOrder;
import com.prinezo.feed.Invoice;
import com.prinezo.feed.ItemDetails;
import com.prinezo.feed.ItemList;
import com.prinezo.feed.ResultPage;
import com.prinezo.view.SquareQuestionComment;
import com.prinezo.view.xlistview.water.XListView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import backend.Backend;
import backend.SquareApi;
import backend.Store;

public class SquareJobsTest extends JobTestBase {

	private Store.Member mama;

	/** A member of district 320106 (group P3201), a baby born in May 2013 (group B201305). */
	private static Store.Member member(String login, String nick) {
		// Every member made here shares one birth date and one district, so posts by different
		// members land in the same groups.
		return seed(login, "secret", nick, "2013-05-12");
	}

	private static String post(Store.Member member, String gid, String title) throws Exception {
		// Passes type 0 with no picture, which makes a plain post; the tests pass 1 for questions.
		// Returns the new post's id.
		return post(member, gid, "0", title, "content", "");
	}

	/** A reply to a post (quoting repId), an answer to a question, or a comment on an answer. */
	private static String reply(Store.Member member, String on, String repId, String content) throws Exception {
		// Returns the reply's pi field, the id that later replies pass as on or repId to comment
		// on it.
		return request(member, "mmbrepost", "postID", on, "repID", repId, "content", content, "pic", "").getString("pi");
	}

	private static void collect(Store.Member member, String id) throws Exception {
		request(member, "mmbcollpost", "postID", id);
	}

	/**
	 * Mama signs up; and an ActivityGroup may start its embedded activities under Robolectric: the framework asks
	 * the package manager for the SDK sandbox's name, which Robolectric's does not answer.
	 */
	@Before
	public void mamaAndEmbeddedActivities() throws Exception {
		// Mama is seeded before every test; other members are created inside the tests that need
		// them.
		mama = member("13800000001", "Mama");
		Context base = app.getBaseContext();
		Object thread = ShadowActivityThread.currentActivityThread();
		// Points the activity thread's system context at the app's base context, so the
		// framework's lookup reaches the package manager patched below.
		Field system = thread.getClass().getDeclaredField("mSystemContext");
		system.setAccessible(true);
		system.set(thread, base);
		Object manager = base.getPackageManager();
		// mPM holds the interface behind the context's package manager, and it is swapped for a
		// dynamic proxy.
		Field pm = manager.getClass().getDeclaredField("mPM");
		pm.setAccessible(true);
		Object real = pm.get(manager);
		// The proxy answers getSdkSandboxPackageName with a fixed name and forwards every other
		// call to the original, so only that one call changes.
		pm.set(manager, Proxy.newProxyInstance(real.getClass().getClassLoader(),
				new Class<?>[] { android.content.pm.IPackageManager.class }, (proxy, method, args) -> method.getName()
						.equals("getSdkSandboxPackageName") ? "com.android.sdksandbox" : method.invoke(real, args)));
	}

	/** The square tab as Mama opens it from the home tabs: TabSquare with picture mode inside. */
	private SquareMediaModeActivity square() {
		ActivityGroup group = tab(signIn("13800000001", "secret"), R.id.main_square, TabSquare.class);
		// TabSquare hosts picture mode as a local activity registered under the id
		// SquareMediaModeActivity.
		SquareMediaModeActivity media = (SquareMediaModeActivity) group.getLocalActivityManager()
				.getActivity("SquareMediaModeActivity");
		// The progress bar disappearing marks the first page as loaded.
		waitFor(() -> media.findViewById(R.id.pb_progress).getVisibility() == View.GONE);
		return media;
	}

	/** Pulls the list down past its header, as the finger does to refresh. */
	private static void pull(XListView list) {
		long t = SystemClock.uptimeMillis();
		// Down at y 0, a move to y 900 and release there, all with one timestamp: a long drag that
		// pulls the header far enough to refresh.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 900, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 900, 0));
	}

	/** Taps the "load more" footer. */
	private static void more(XListView list) {
		// The footer is the adapter's last item, so that view is built and clicked.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	private static void tapRow(XListView list, int index) {
		// Adds the header count to turn a data index into a ListView position. No row view is
		// passed.
		list.performItemClick(null, index + list.getHeaderViewsCount(), 0);
	}

	private static String title(Object item) {
		// The post's title is read from the code field of ItemDetails.
		return ((ItemDetails) item).getCode();
	}

	@Test
	public void pictureModeShowsPicturesPagesAndRefreshes() throws Exception {
		// Stores the image bytes under the file name at the end of the post's photo path, so the
		// picture request can be served.
		Backend.store.files.put("1_2_40x30.jpg", new byte[] { 1, 2, 3 });
		post(mama, "B201305", "0", "With photo", "content", "photo/1/1_2_40x30.jpg");
		// The ten newer posts fill the first page of ten. The older photo post only appears, at
		// index 10, after loading more.
		for (int i = 1; i <= 10; i++) {
			post(mama, "P3201", "Post " + i);
		}
		SquareMediaModeActivity media = square();
		assertEquals(10, media.noteList.size());
		more(media.listView);
		waitFor(() -> media.noteList.size() == 11);
		assertEquals(0, media.adapter.getItemViewType(10));
		assertTrue(((ItemDetails) media.noteList.get(10)).getExtra().endsWith("/1_2_40x30.jpg"));
		post(mama, "P3201", "Newest");
		// Refreshing reloads only the first page, so the list goes back to ten items with the
		// newest on top.
		pull(media.listView);
		waitFor(() -> "Newest".equals(title(media.noteList.get(0))));
		assertEquals(10, media.noteList.size());
	}

	@Test
	public void guestLooksAroundAndRegisters() throws Exception {
		post(mama, "B201305", "Open to all");
		// Starting from BootActivity without signing in leads to the start screen as a guest.
		Robolectric.buildActivity(BootActivity.class).setup();
		StartActivity start = next(StartActivity.class);
		((Gallery) start.findViewById(R.id.gridview)).setSelection(1);
		// Runs the main looper so the gallery's posted selection work finishes before the mode
		// button is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		start.findViewById(R.id.btn_mode).performClick();
		SquareMediaModeActivity guest = next(SquareMediaModeActivity.class);
		waitFor(() -> guest.noteList.size() == 1);
		tapRow(guest.listView, 0);
		// A guest's tap on a post starts no activity.
		assertNull(shadowOf(app).getNextStartedActivity());
		// The guest's right button leads to registration in MMBAccountUpdate.
		guest.findViewById(R.id.btn_right).performClick();
		next(MMBAccountUpdate.class);
	}

	@Test
	public void topicPopupReloadsWithPickedTopic() throws Exception {
		post(mama, "B201305", "Baby post");
		post(mama, "P3201", "City post");
		SquareMediaModeActivity media = square();
		media.findViewById(R.id.tv_title_text).performClick();
		// pick chooses the popup entry with the topic's label. The list then reloads with only
		// that topic's posts, and the title shows the label.
		pick(TopicType.Topic_BABY_GROW.getLabel());
		waitFor(() -> media.noteList.size() == 1);
		assertEquals("Baby post", title(media.noteList.get(0)));
		assertEquals(TopicType.Topic_BABY_GROW.getLabel(), ((TextView) media.findViewById(R.id.tv_title_text)).getText());
	}

	@Test
	public void textModeGroupByMenuAndOneGroup() throws Exception {
		// Moving Lili to district 110101 adds a second district group, P1101: the first four
		// district digits after P, as 320106 gives P3201.
		member("13800000002", "Lili").district = "110101";
		post(mama, "B201305", "Baby post");
		post(mama, "P3201", "City post");
		SquareMediaModeActivity media = square();
		media.findViewById(R.id.btn_right).performClick();
		// Text mode replaces picture mode in the same activity group, under the id
		// SquareTextModeActivity.
		SquareTextModeActivity text = (SquareTextModeActivity) TabSquare.activityGroup.getLocalActivityManager()
				.getActivity("SquareTextModeActivity");
		waitFor(() -> text.noteList.size() == 2);
		// The last header row is the filter menu. Tapping it opens the in-page menu and starts no
		// activity.
		int menuRow = text.listView.getHeaderViewsCount() - 1;
		text.listView.performItemClick(text.listView.getAdapter().getView(menuRow, null, text.listView), menuRow, 0);
		assertNull(shadowOf(app).getNextStartedActivity());
		// The first data row holds the newest post, City post.
		View row = text.listView.getAdapter().getView(text.listView.getHeaderViewsCount(), null, text.listView);
		assertEquals("City post", ((TextView) row.findViewById(R.id.comment_name)).getText().toString());
		ListView menu = (ListView) text.findViewById(R.id.lv_children);
		// Menu item 1 opens the group-by screen. Its second group is Lili's P1101.
		menu.getAdapter().getView(1, null, menu).performClick();
		GroupByActivity groups = next(GroupByActivity.class);
		waitFor(() -> groups.items.size() == 2);
		assertEquals("P1101", ((ResultPage) groups.items.get(1)).getHeader().getStreet());
		// Row 0 is the district group P3201, whose own list holds only City post.
		tapRow(groups.listView, 0);
		SquareTextModeActivity one = next(SquareTextModeActivity.class);
		waitFor(() -> one.noteList.size() == 1);
		assertEquals("City post", title(one.noteList.get(0)));
		// The right button in text mode switches back to the same picture-mode instance, not a new
		// one.
		text.findViewById(R.id.btn_right).performClick();
		assertSame(media, TabSquare.activityGroup.getLocalActivityManager().getCurrentActivity());
	}

	/** Opens the first row of the square tab's picture mode. */
	private SquareDetailActivity detail(SquareMediaModeActivity media) {
		tapRow(media.listView, 0);
		SquareDetailActivity detail = next(SquareDetailActivity.class);
		// Waits until the progress bar is hidden and the items hold at least the post. The items
		// start with the post, followed by its replies.
		waitFor(() -> detail.progressBar.getVisibility() == View.GONE && !detail.pageInfo.items.isEmpty());
		return detail;
	}

	private static View arcItem(SquareDetailActivity detail, int index) {
		// Arc menu items are the children of arc_menu_items in order. The tests use 0 to reload, 1
		// to collect, 2 to load to the end and 3 to reply.
		return ((ViewGroup) detail.arcMenu.findViewById(R.id.arc_menu_items)).getChildAt(index);
	}

	/** The collect item's icon. */
	private static int icon(SquareDetailActivity detail) {
		// getCreatedFromResId gives the resource the drawable came from, which tells the collected
		// icon from the uncollected one.
		return shadowOf(((ImageView) arcItem(detail, 1)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void postDetailPagesAndArcMenu() throws Exception {
		Store.Member lili = member("13800000002", "Lili");
		String post = post(mama, "B201305", "0", "Sleep tips", "How do yours sleep?", "");
		for (int i = 1; i <= 10; i++) {
			// The post and ten replies make eleven items. The first page shows ten, and loading
			// more adds the eleventh.
			reply(lili, post, "", "Reply " + i);
		}
		SquareDetailActivity detail = detail(square());
		assertEquals("Sleep tips", ((TextView) detail.findViewById(R.id.square_reply_detail_title)).getText().toString());
		assertEquals(10, detail.pageInfo.items.size());
		more(detail.listView);
		waitFor(() -> detail.pageInfo.items.size() == 11);
		// An eleventh reply is added after the detail has loaded, so only a reload can show it.
		reply(lili, post, "", "Reply 11");
		// Arc item 0 reloads from the first page, which brings the count back to ten.
		arcItem(detail, 0).performClick();
		waitFor(() -> detail.progressBar.getVisibility() == View.GONE && detail.pageInfo.items.size() == 10);
		// Arc item 2 loads everything, twelve items, and selects the last one; the expected
		// selected position adds the header count.
		arcItem(detail, 2).performClick();
		waitFor(() -> detail.pageInfo.items.size() == 12);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(11 + detail.listView.getHeaderViewsCount(), detail.listView.getSelectedItemPosition());
		arcItem(detail, 1).performClick();
		// The subject's label holds the collected flag as 1 or 0.
		waitFor(() -> "1".equals(detail.subject.getLabel()));
		assertEquals(app.getString(R.string.square_add_collect_success), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.collected_icon, icon(detail));
		arcItem(detail, 1).performClick();
		waitFor(() -> "0".equals(detail.subject.getLabel()));
		assertEquals(app.getString(R.string.square_del_collect_success), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.arcarcmenu_collections, icon(detail));
		assertEquals(0, request(mama, "mmbmycollpost", "pageNo", "1").getJSONArray("list").length());
		// Collecting on the backend without the page knowing makes the next tap add a duplicate.
		// The server refuses it with the already-collected message, and the icon stays
		// uncollected.
		collect(mama, post);
		arcItem(detail, 1).performClick();
		waitFor(() -> app.getString(R.string.MB_SERVER_COLLETED).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.arcarcmenu_collections, icon(detail));
		detail.findViewById(R.id.btn_left).performClick();
		// Going back puts the subject in the result with its latest collected flag, 0.
		assertEquals("0", ((ItemDetails) shadowOf(detail).getResultIntent().getSerializableExtra("subject")).getLabel());
	}

	/** Taps a row of the detail and then an action of its quick menu. */
	private static void quick(SquareDetailActivity detail, int index, int action) {
		tapRow(detail.listView, index);
		// The quick menu is a dialog holding a GridView, and the action index is the grid position
		// clicked.
		views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class).get(0)
				.performItemClick(null, action, 0);
		// Runs pending main-looper work so that whatever the action opens exists when the test
		// looks for it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for a message (not the progress that a request shows). */
	private static void shown() {
		// A request shows a ProgressDialog, which is itself an AlertDialog, so it is excluded in
		// order to wait for the actual message.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
	}

	@Test
	public void questionAnswerAndRowMenu() throws Exception {
		Store.Member lili = member("13800000002", "Lili");
		// Type 1 makes a question. With the two answers below, the items are the question, Cool
		// water and Rest.
		String question = post(lili, "B201305", "1", "Fever?", "What helps a fever?", "");
		String cool = reply(lili, question, "", "Cool water");
		reply(mama, question, "", "Rest");
		SquareDetailActivity detail = detail(square());
		arcItem(detail, 3).performClick();
		publishInto(detail, next(PublishActivity.class), "Sleep");
		// Arc item 3 publishes a new answer, which becomes the fourth item.
		waitFor(() -> detail.pageInfo.items.size() == 4);
		assertEquals("Sleep", ((ItemList) detail.pageInfo.items.get(3)).getNote());
		ItemList answer = (ItemList) detail.pageInfo.items.get(1);
		// Action 0 on row 1, Lili's answer, sets its footer count to 1 and adds Mama's nick at the
		// end of its title.
		quick(detail, 1, 0);
		waitFor(() -> "1".equals(answer.getFooter()));
		assertTrue(answer.getTitle().endsWith("Mama"));
		answer(AlertDialog.BUTTON_POSITIVE);
		// Repeating action 0 on the same answer is refused with the server's already-done toast.
		quick(detail, 1, 0);
		waitFor(() -> app.getString(R.string.MB_SERVER_DINGED).equals(ShadowToast.getTextOfLatestToast()));
		// Action 1 comments on the answer. The comment shows under it and on the backend as the
		// answer's first comment.
		quick(detail, 1, 1);
		publishInto(detail, next(PublishActivity.class), "Thanks!");
		assertEquals("Thanks!", ((Invoice) answer.getItems().get(0)).getMemo());
		assertEquals("Thanks!", request(lili, "mmbansone", "pageNo", "1", "quesID", cool).getJSONObject("commList")
				.getJSONArray("list").getJSONObject(0).getString("co"));
		// Action 2 opens a share list, and its item 1 leads to ShareInfoDialog.
		quick(detail, 1, 2);
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareInfoDialog);
		// Action 3, once confirmed, gives Lili a flower on the backend.
		quick(detail, 1, 3);
		answer(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> lili.flowers == 1);
		// Action 4 starts a letter to the answer's author, identified by Lili's mid.
		quick(detail, 1, 4);
		Intent letter = shadowOf(app).getNextStartedActivity();
		assertEquals(MessageChatActivity.class.getName(), letter.getComponent().getClassName());
		assertEquals(lili.mid, letter.getStringExtra("mid"));
		// Action 5 on Lili's answer is refused with the delete-error toast.
		quick(detail, 1, 5);
		assertEquals(app.getString(R.string.operate_del_reply_error), ShadowToast.getTextOfLatestToast());
		// On row 2, Mama's own answer, deleting first asks for confirmation and then shows a
		// result message, which is confirmed too.
		quick(detail, 2, 5);
		answer(AlertDialog.BUTTON_POSITIVE);
		shown();
		answer(AlertDialog.BUTTON_POSITIVE);
		// Three items remain, and Sleep moves up to index 2.
		assertEquals(3, detail.pageInfo.items.size());
		assertEquals("Sleep", ((ItemList) detail.pageInfo.items.get(2)).getNote());
	}

	@Test
	public void answerCommentsPagedAndRefreshed() throws Exception {
		String question = post(mama, "B201305", "1", "Teeth?", "When do teeth come?", "");
		String answer = reply(mama, question, "", "Around six months");
		for (int i = 1; i <= 12; i++) {
			// Each comment replies to the answer and quotes it as repID. Twelve comments span two
			// pages of ten.
			reply(mama, answer, answer, "Comment " + i);
		}
		SquareDetailActivity detail = detail(square());
		// Item 1 is the answer, so its row shows the comment block.
		View row = detail.listView.getAdapter().getView(1 + detail.listView.getHeaderViewsCount(), null, detail.listView);
		SquareQuestionComment block = views(row, SquareQuestionComment.class).get(0);
		assertEquals(View.VISIBLE, block.getVisibility());
		block.performClick();
		SquareQuestionCommentActivity comments = next(SquareQuestionCommentActivity.class);
		waitFor(() -> comments.comments.size() == 10);
		// Comments are listed newest first, so Comment 12 heads the first page and Comment 1 ends
		// the second.
		assertEquals("Comment 12", ((Invoice) comments.comments.get(0)).getMemo());
		more(comments.listView);
		waitFor(() -> comments.comments.size() == 12);
		assertEquals("Comment 1", ((Invoice) comments.comments.get(11)).getMemo());
		reply(mama, answer, answer, "Comment 13");
		pull(comments.listView);
		waitFor(() -> "Comment 13".equals(((Invoice) comments.comments.get(0)).getMemo()));
		// Refreshing keeps only the first page, with Comment 13 on top.
		assertEquals(10, comments.comments.size());
	}

	@SuppressWarnings("unchecked")
	private List<String> listed(MyActivity my, int text) {
		// Clicks the text inside adapter item 1, which holds the personal list shortcuts. The
		// text-mode list it opens is read once its progress bar hides.
		click(my.listView.getAdapter().getView(1, null, my.listView), my.getString(text));
		SquareTextModeActivity list = next(SquareTextModeActivity.class);
		waitFor(() -> list.findViewById(R.id.pb_progress).getVisibility() == View.GONE);
		// Maps each listed item to its title, so the lists can be compared as plain strings.
		return ((List<Object>) list.noteList).stream().map(SquareJobsTest::title).collect(Collectors.toList());
	}

	@Test
	public void myListsAndGroupShowOnlyMine() throws Exception {
		Store.Member lili = member("13800000002", "Lili");
		String mine = post(mama, "B201305", "Mine");
		String hers = post(lili, "B201305", "Hers");
		String liked = post(lili, "P3201", "1", "Liked", "content", "");
		reply(mama, hers, "", "reply");
		reply(lili, mine, "", "reply");
		// Each member collects the other's post, so Mama's favourites must hold only her own
		// collection, Liked.
		collect(mama, liked);
		collect(lili, hers);
		tapRow(square().listView, 2);
		// Opening a post in detail and finishing puts it in Mama's browsing list.
		next(SquareDetailActivity.class).finishWithResult();
		// MyActivity is built directly, outside the tabs.
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		assertEquals(Arrays.asList("Mine"), listed(my, R.string.my_post));
		assertEquals(Arrays.asList("Hers"), listed(my, R.string.my_response));
		assertEquals(Arrays.asList("Liked"), listed(my, R.string.my_favor));
		assertEquals(Arrays.asList("Liked"), listed(my, R.string.my_browser));
		// The group row at index 1 plus the headers is the district group P3201, whose only post
		// is Liked.
		my.listView.getAdapter().getView(1 + my.listView.getHeaderViewsCount(), null, my.listView).performClick();
		SquareTextModeActivity group = next(SquareTextModeActivity.class);
		waitFor(() -> group.noteList.size() == 1);
		assertEquals("Liked", title(group.noteList.get(0)));
	}

	@Test
	public void pictureFullScreenAndSaved() throws Exception {
		// photo() bytes are stored under the file name at the end of the post's path, so the
		// picture can be fetched.
		Backend.store.files.put("5_6_40x30.jpg", photo());
		post(mama, "B201305", "0", "Look", "our walk", "photo/1/5_6_40x30.jpg");
		SquareDetailActivity detail = detail(square());
		View row = detail.listView.getAdapter().getView(detail.listView.getHeaderViewsCount(), null, detail.listView);
		row.findViewById(R.id.view_rsp_content_image).performClick();
		MMBImageShower shower = next(MMBImageShower.class);
		ImageView image = (ImageView) shower.findViewById(R.id.imageview);
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
		// Saving needs mounted external storage, which is set only after the image has loaded.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File folder = new File(AppUtils.getStoragePath());
		// list() returns null while the folder does not exist, which counts as no files.
		int saved = folder.list() == null ? 0 : folder.list().length;
		image.performLongClick();
		// Long-pressing asks whether to save, and confirming writes exactly one new file.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(saved + 1, folder.list().length);
		// A tap on the image closes the viewer.
		image.performClick();
		assertTrue(shower.isFinishing());
	}

	@Test
	public void webPageLoadsUnderItsTitleAndCloses() throws Exception {
		signIn("13800000001", "secret");
		click(Robolectric.buildActivity(Settings.class).setup().get(), R.string.settings_details_qa);
		MMBWebViewActivity faq = next(MMBWebViewActivity.class);
		// The FAQ entry opens a web view on the help URL, with the entry's label as the page
		// title.
		assertEquals("http://www.help-center.example/faq",
				shadowOf((WebView) faq.findViewById(R.id.webview_page)).getLastLoadedUrl());
		assertEquals(faq.getString(R.string.settings_details_qa),
				((TextView) faq.findViewById(R.id.tv_title)).getText().toString());
		faq.findViewById(R.id.btn_title_left).performClick();
		assertTrue(faq.isFinishing());
	}

	/** The square's arc menu item (1 post, 2 question), then the popup's button of the group named. */
	private PublishActivity publishFrom(SquareMediaModeActivity media, int item, String group) {
		((ViewGroup) media.findViewById(R.id.arc_menu_items)).getChildAt(item).performClick();
		// The popup lists groups by name, and click presses the button with that text.
		click(shadowOf(app).getLatestPopupWindow().getContentView(), group);
		return next(PublishActivity.class);
	}

	private static void submit(PublishActivity publish, String title, String content) {
		publish.titleEdit.setText(title);
		publish.contentEdit.setText(content);
		// The right header button publishes, and the title's length is checked first.
		publish.findViewById(R.id.signup_login_header_btn_right).performClick();
	}

	/** Confirms the message that a finished publication shows, which closes the publish screen. */
	private static void published(PublishActivity publish) {
		shown();
		answer(AlertDialog.BUTTON_POSITIVE);
		// Confirming the message finishes the publish screen.
		assertTrue(publish.isFinishing());
	}

	/** Publishes the content from the detail's publish screen and hands its result back to the detail. */
	private static void publishInto(SquareDetailActivity detail, PublishActivity publish, String content) {
		submit(publish, "", content);
		published(publish);
		// Robolectric does not deliver a finished activity's result, so it is handed to the detail
		// by hand along with the publish screen's own intent.
		shadowOf(detail).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(),
				shadowOf(publish).getResultIntent());
	}

	@Test
	public void postAndQuestionHeadTheirGroupAndTopic() throws Exception {
		post(mama, "P3201", "Older");
		SquareMediaModeActivity media = square();
		// Arc item 1 with the baby group's button publishes a post in that group.
		PublishActivity publish = publishFrom(media, 1, "2013年05月宝宝");
		// Hi is too short as a title, so the toast appears and nothing is published.
		submit(publish, "Hi", "A title too short");
		assertEquals(app.getString(R.string.title_too_short), ShadowToast.getTextOfLatestToast());
		submit(publish, "Night feeds", "How many a night?");
		published(publish);
		// The publish screen finishes with result code 888.
		assertEquals(888, shadowOf(publish).getResultCode());
		pull(media.listView);
		waitFor(() -> "Night feeds".equals(title(media.noteList.get(0))));
		publish = publishFrom(media, 2, "同城妈妈3201");
		submit(publish, "Which park?", "Looking for a quiet one");
		published(publish);
		pull(media.listView);
		waitFor(() -> "Which park?".equals(title(media.noteList.get(0))));
		// The question is tagged 1 and heads the list, which now holds three posts.
		assertEquals("1", ((ItemDetails) media.noteList.get(0)).getTag());
		assertEquals(3, media.noteList.size());
		ActivityController<SquareTextModeActivity> group = groupList("B201305");
		waitFor(() -> group.get().noteList.size() == 1);
		assertEquals("Night feeds", title(group.get().noteList.get(0)));
		// After both publications, Mama's stored member has 6 beans.
		assertEquals(6, mama.beans);
		// Recreating the group list before refreshing checks that the rebuilt activity still loads
		// its group.
		group.recreate();
		post(mama, "B201305", "Teething");
		pull(group.get().listView);
		waitFor(() -> group.get().noteList.size() == 2);
		assertEquals("Teething", title(group.get().noteList.get(0)));
	}

	@Test
	public void replyWithPhotoAndQuoteShowInDetail() throws Exception {
		Store.Member lili = member("13800000002", "Lili");
		String walks = post(lili, "B201305", "0", "Walks", "Where do you walk?", "");
		reply(lili, walks, "", "By the river");
		SquareMediaModeActivity media = square();
		// The photo upload needs the image-host token, so the test waits for it before shooting.
		waitFor(() -> ApiUtils.getLoginPref(app, "qiniu") != null);
		SquareDetailActivity detail = detail(media);
		arcItem(detail, 3).performClick();
		PublishActivity publish = next(PublishActivity.class);
		publish.findViewById(R.id.publish_add_media).performClick();
		((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performItemClick(null, 0, 0);
		byte[] photo = photo();
		shoot(publish, photo);
		// The publish screen must hold the shot photo's URI before the reply is sent.
		waitFor(() -> publish.mediaUri != null);
		publishInto(detail, publish, "In the park");
		waitFor(() -> detail.pageInfo.items.size() == 3);
		ExtendedOrder mine = (ExtendedOrder) detail.pageInfo.items.get(2);
		assertEquals("In the park", mine.getNote());
		// The reply's extra URL serves back exactly the bytes that were shot.
		assertArrayEquals(photo, get(mine.getExtra()));
		// On a post's reply, action 0 opens a quoting reply. The new item's shipping address
		// carries the quoted text.
		quick(detail, 1, 0);
		publishInto(detail, next(PublishActivity.class), "Me too");
		waitFor(() -> detail.pageInfo.items.size() == 4);
		ExtendedOrder quoting = (ExtendedOrder) detail.pageInfo.items.get(3);
		assertEquals("Me too", quoting.getNote());
		assertEquals("By the river", quoting.getShipping().getAddress());
	}

	@Test
	public void replySharedToWeiboAuthorizesOnceThenUsesTheSession() throws Exception {
		String walks = post(mama, "B201305", "0", "Walks", "Where do you walk?", "");
		String river = reply(mama, walks, "", "By the river");
		// A new process: no Weibo session yet.
		Field shared = WeiboShare.class.getDeclaredField("micro");
		shared.setAccessible(true);
		shared.set(null, null);
		SquareDetailActivity detail = detail(square());
		// The first share authorizes with Weibo first, the second goes out with the kept session.
		for (int i = 1; i <= 2; i++) {
			// Counting toasts before each share lets the wait notice the new toast even though its
			// text repeats.
			int toasts = ShadowToast.shownToastCount();
			quick(detail, 1, 1);
			((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
			waitFor(() -> ShadowToast.shownToastCount() > toasts);
			assertEquals("成功分享至新浪微博", ShadowToast.getTextOfLatestToast());
			// The progress dialog is still the latest dialog, but it has already closed by the
			// time the toast shows.
			assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
		// The backend records both shares of the river reply under the same account id.
		assertEquals(Arrays.asList("1000000001", "1000000001"), Backend.store.part(SquareApi.State.class).shares.get(river));
	}

	/** One group's posts, as a group row opens them. */
	private ActivityController<SquareTextModeActivity> groupList(String gid) {
		// Opens a text-mode list the way a group row does, with the GROUP entrance and the group
		// id, built outside the tab host. The controller lets the test recreate it.
		return Robolectric.buildActivity(SquareTextModeActivity.class, new Intent(app, SquareTextModeActivity.class)
				.putExtra("entrance", TabType.GROUP).putExtra("groupid", gid)).setup();
	}
}
