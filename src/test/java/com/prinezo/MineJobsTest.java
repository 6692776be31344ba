/*
 * Exercises the More tab and the screens behind it: entry navigation, the personal page,
 * suggestions, cache clearing, the about links and the release update flow. Most tests start from
 * more(), which seeds Ann with known flower and bean counts, signs her in and opens the More tab.
 * Two helpers search every dialog Robolectric has shown: shown finds one by a view id it contains,
 * and offer finds one by an update description. started pops the next activity intent. The update
 * tests register a release on the backend before calling more(), because opening the tab is what
 * leads to the update offer.
 */
package com.prinezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.MineApi;
import backend.Store;

import com.prinezo.feed.ResultPage;

public class MineJobsTest extends JobTestBase {

	/**
	 * 5000 bytes, each set to its index cast to byte, so the values wrap: index 200 holds -56. The
	 * patterned body lets the install test compare the downloaded file byte by byte.
	 */
	private static final byte[] APK = new byte[5000];

	static {
		for (int i = 0; i < APK.length; i++) {
			APK[i] = (byte) i;
		}
	}

	private Store.Member ann;

	/** Signs in and opens the More tab. */
	private TabMore more() {
		// Ann's birth date puts her baby in group B201305, which the equal-age entry and the group
		// rows on her page expect.
		ann = seed("ann", "secret", "Ann", "2013-05-10");
		// Flowers and beans are set on the store's member object, so the page can be checked for 3
		// and 7.
		ann.flowers = 3;
		ann.beans = 7;
		return tab(signIn("ann", "secret"), R.id.main_more, TabMore.class);
	}

	/** The dialog shown (and maybe closed since) that holds the view, or null. */
	private static Dialog shown(int id) {
		// getShownDialogs also returns dialogs that were dismissed, so a download dialog that has
		// already closed is still found.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.findViewById(id) != null) {
				return dialog;
			}
		}
		return null;
	}

	/** The shown update offer with the description, or null. */
	private static AlertDialog offer(String desc) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Only AlertDialogs that are still showing can match. String.valueOf turns a null
			// message into the text "null", so equals never receives null.
			if (dialog instanceof AlertDialog && dialog.isShowing()
					&& desc.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	@Test
	public void moreTabEntriesOpenTheirScreens() {
		TabMore more = more();
		int[] entries = { R.string.title_my, R.string.recommendation_nearby, R.string.notice, R.string.message_title,
				R.string.settings_title };
		Class<?>[] screens = { MyActivity.class, SearchFriendResultActivity.class, NoticAllActivity.class,
				MessageMainActivity.class, Settings.class };
		// Each entry is clicked by its label, and the next started intent must name the screen at
		// the same index.
		for (int i = 0; i < entries.length; i++) {
			click(more, entries[i]);
			assertEquals(screens[i].getName(), started().getComponent().getClassName());
		}
		// The equal-age entry also passes the search mode and a ResultPage whose header street is
		// Ann's baby group id.
		click(more, R.string.recommendation_equalage);
		Intent equalAge = started();
		assertEquals(SearchMode.EQUALAGE, equalAge.getSerializableExtra("searchType"));
		assertEquals("B201305", ((ResultPage) equalAge.getSerializableExtra("group")).getHeader().getStreet());
	}

	@Test
	public void myPageShowsHeaderGroupsWithTodaysPostsAndShortcuts() throws Exception {
		TabMore more = more();
		// Both posts go to the baby group, so that group's badge should read 2 while the district
		// group shows none.
		post(ann, "B201305", "0", "hello", "first", "");
		post(ann, "B201305", "1", "why", "second", "");
		click(more, R.string.title_my);
		MyActivity my = next(MyActivity.class);
		waitFor(() -> my.progressBar.getVisibility() == View.GONE);
		View page = my.getWindow().getDecorView();
		assertEquals(app.getString(R.string.my_friend_title, "1"), text(page, R.id.friend));
		assertEquals("江苏省", text(page, R.id.district));
		assertEquals("3", text(page, R.id.sign));
		assertEquals("7", text(page, R.id.content));
		// Two group rows: the baby group at 0 and the district group P3201 at 1.
		assertEquals(2, my.adapter.getCount());
		assertEquals("2", badge(my, 0));
		assertNull(badge(my, 1));
		// A post to the district group followed by a manual refresh must make row 1's badge appear
		// with 1.
		post(ann, "P3201", "0", "near", "third", "");
		my.onRefresh();
		waitFor(() -> "1".equals(badge(my, 1)));

		// The micro diary opens Ann's own feed in micro feed type. The all extra is read with
		// default true, so it must be explicitly false.
		click(my, R.string.my_micro_diary);
		Intent diary = started();
		assertEquals(TabFeed.class.getName(), diary.getComponent().getClassName());
		assertEquals(ann.mid, diary.getStringExtra("mid"));
		assertEquals(false, diary.getBooleanExtra("all", true));
		assertEquals(FeedType.MICROFEED, diary.getSerializableExtra("type"));
		click(my, R.string.my_friend);
		// The friend entry must pass isTab false. Reading with default true means a missing extra
		// fails the check.
		assertEquals(false, started().getBooleanExtra("isTab", true));
		int[] squares = { R.string.my_post, R.string.my_response, R.string.my_favor, R.string.my_browser };
		TabType[] entrances = { TabType.MYPOST, TabType.MYRESPONSE, TabType.MYCOLLPOST, TabType.MYBROWSER };
		// Each square shortcut starts an activity whose entrance extra is the TabType at the same
		// index.
		for (int i = 0; i < squares.length; i++) {
			click(my, squares[i]);
			assertEquals(entrances[i], started().getSerializableExtra("entrance"));
		}
	}

	/** The day's post count that a group row shows, or null when its badge is hidden. */
	private static String badge(MyActivity my, int row) {
		// Building a fresh row through the adapter reads the current data without depending on
		// laid-out list children.
		TextView count = (TextView) my.adapter.getView(row, null, my.listView).findViewById(R.id.mygroup_number);
		// A hidden badge gives null, so a group with no posts today can be told apart from one
		// with a count.
		return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
	}

	@Test
	public void suggestionIsSentWithItsContact() {
		TabMore more = more();
		click(more, R.string.settings_title);
		Settings settings = next(Settings.class);
		click(settings, R.string.send_suggest);
		SugessActivity sugess = next(SugessActivity.class);
		((EditText) sugess.findViewById(R.id.content_value)).setText("more pictures please");
		((EditText) sugess.findViewById(R.id.contact_value)).setText("ann@mail.example");
		sugess.findViewById(R.id.confirm_btn).performClick();
		// The success toast comes after the backend call, so waiting for it makes the stored
		// suggestion safe to read.
		waitFor(() -> app.getString(R.string.sugess_info_submit_success).equals(ShadowToast.getTextOfLatestToast()));
		// Backend.store.part returns the mine API's state, whose suggestions list records what was
		// submitted.
		List<MineApi.Suggestion> sent = Backend.store.part(MineApi.State.class).suggestions;
		assertEquals(1, sent.size());
		assertEquals("ann@mail.example", sent.get(0).contact);
		assertEquals("more pictures please", sent.get(0).content);
	}

	@Test
	public void emptyContactIsRefusedAndNothingSent() {
		TabMore more = more();
		click(more, R.string.settings_title);
		click(next(Settings.class), R.string.send_suggest);
		SugessActivity sugess = next(SugessActivity.class);
		((EditText) sugess.findViewById(R.id.content_value)).setText("more pictures please");
		((EditText) sugess.findViewById(R.id.contact_value)).setText("  ");
		sugess.findViewById(R.id.confirm_btn).performClick();
		// The refusal toast is checked at once, because no request is made.
		assertEquals(app.getString(R.string.sugess_info_contact_null), ShadowToast.getTextOfLatestToast());
		// Pauses so that a late request would have reached the backend before its absence is
		// checked.
		pause(500);
		assertTrue(Backend.store.part(MineApi.State.class).suggestions.isEmpty());
	}

	@Test
	public void clearCacheEmptiesTheImageCaches() throws Exception {
		TabMore more = more();
		com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader
				.getInstance();
		// Seeds both caches for the same URL: a 4x4 bitmap in memory and a one-byte file at the
		// path the disc cache maps that URL to.
		loader.getMemoryCache().put("http://www.api.example/a.jpg", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		File cached = loader.getDiscCache().get("http://www.api.example/a.jpg");
		// The disc cache's directory may not exist yet, so it is created before writing.
		cached.getParentFile().mkdirs();
		Files.write(cached.toPath(), new byte[] { 1 });
		click(more, R.string.settings_title);
		click(next(Settings.class), R.string.settings_clear_title);
		// Confirming the dialog starts the clearing, and the memory cache empties asynchronously,
		// so it is polled.
		answer(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> loader.getMemoryCache().keys().isEmpty());
		// The disc file is checked only after the memory cache is empty.
		assertTrue(!cached.exists());
	}

	@Test
	public void aboutLinksOpenTheBrowser() {
		TabMore more = more();
		click(more, R.string.settings_title);
		click(next(Settings.class), R.string.about_title);
		AboutOurs about = next(AboutOurs.class);
		click(about, R.string.about_sina);
		Intent sina = started();
		click(about, R.string.about_tencent);
		Intent tencent = started();
		assertEquals(Intent.ACTION_VIEW, sina.getAction());
		// For the second link only the data string is compared; the action is the same view
		// action.
		assertEquals("http://e.weibo.example/momappsns", sina.getDataString());
		assertEquals("http://t.qq.example/momteam", tencent.getDataString());
	}

	@Test
	public void newerReleaseIsDownloadedAndOfferedForInstall() throws Exception {
		// The backend serves the APK bytes under this file name. Version 2 counts as newer, while
		// the test below shows version 1 does not.
		MineApi.release(2, "2.0", "faster and brighter", "prinezo-2.apk", APK);
		// The installed package and the archive at the download path report the same signature.
		Signature[] signed = { new Signature("cafe") };
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.prinezo").signatures = signed;
		PackageInfo archive = new PackageInfo();
		archive.packageName = "com.prinezo";
		archive.signatures = signed;
		// The download is expected at prinezo/prinezo.apk under external storage, whatever the
		// release's file name.
		File apk = new File(Environment.getExternalStorageDirectory(), "prinezo/prinezo.apk");
		shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
		more();
		waitFor(() -> offer("faster and brighter") != null);
		// The positive button accepts the offer and starts the download with its progress dialog.
		offer("faster and brighter").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shown(R.id.download_progress) != null);
		Dialog download = shown(R.id.download_progress);
		ProgressBar progress = (ProgressBar) download.findViewById(R.id.download_progress);
		Intent install = started();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent points at the downloaded file with a file URI and the package-archive
		// MIME type.
		assertEquals("file://" + apk.getAbsolutePath(), install.getDataString());
		assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
		// Progress above 90 and a closed dialog show that the download ran to its end before the
		// install intent.
		assertTrue(progress.getProgress() > 90);
		assertTrue(!download.isShowing());
	}

	@Test
	public void noDialogWhenTheServersVersionIsNotNewer() {
		// Version 1 is not newer, so there is no offer.
		MineApi.release(1, "1.0", "the same", "prinezo-1.apk", APK);
		more();
		// Absence can only be checked after a delay, so the pause gives the version check time to
		// finish.
		pause(1500);
		assertNull(offer("the same"));
	}

	@Test
	public void failedDownloadRaisesNoInstallIntent() {
		// A null body makes the download fail. The progress dialog still appears, but no install
		// activity may start.
		MineApi.release(2, "2.0", "faster and brighter", "prinezo-2.apk", null);
		more();
		waitFor(() -> offer("faster and brighter") != null);
		offer("faster and brighter").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shown(R.id.download_progress) != null);
		// Gives the failed download time to finish before checking that no activity was started.
		pause(1500);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
