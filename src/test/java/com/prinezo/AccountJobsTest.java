/*
 * Drives the account screens through Robolectric and checks each outcome on three sides: which
 * activities start or finish, what is kept on the device (credentials, login preferences, the
 * stored mother object) and what Backend.store holds in members and tokens. Each test seeds its
 * own accounts under distinct phone numbers and reaches screens through JobTestBase helpers;
 * replies that come later are awaited with waitFor on a condition. Baby and district input go
 * through addBaby and pickFirstDistrict, which work those dialogs by clicks.
 */
package com.prinezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.ArrayList;

import backend.Backend;
import backend.Store;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.constants.ShareChannel;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Caption;
import com.prinezo.feed.ListingInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountJobsTest extends JobTestBase {

	/**
	 * Fills only the account and password fields; callers tap the login button themselves.
	 */
	private static void type(LoginActivity login, String account, String password) {
		((EditText) login.findViewById(R.id.account)).setText(account);
		((EditText) login.findViewById(R.id.pass)).setText(password);
	}

	@Test
	public void logInFromStartScreenSavesTheSessionAndOpensTheTabs() {
		Store.Member member = seed("13800000001", "secret1", "Ann");
		LoginActivity login = loginScreen();
		type(login, "13800000001", "secret1");
		click(login, R.string.login_button);
		next(Tab.class);
		assertTrue(login.isFinishing());
		assertEquals("13800000001", AppUtils.getCredentials(app)[0]);
		assertEquals(member.mid, ApiUtils.getLoginPref(app, "mid"));
		// The token kept on the device must map to the same member id in the backend's token
		// table, so the session is one the server issued.
		assertEquals(member.mid, Backend.store.tokens.get(ApiUtils.getLoginPref(app, "token")));
		assertEquals("Ann", ApiUtils.readMotherObject().getNote());
		// Checked with waitFor, so the test passes whenever the value gets set after login.
		waitFor(() -> ApiUtils.getLoginPref(app, "qiniu") != null);
	}

	@Test
	public void autoLoginAtBootOpensTheTabs() {
		seed("13800000002", "secret2", "Bea");
		signIn("13800000002", "secret2");
		// Bea is the seeded nick, so the stored mother's note carries the member's nick.
		assertEquals("Bea", ApiUtils.readMotherObject().getNote());
	}

	@Test
	public void emptyOrWrongPasswordShowsTheErrorAndStaysOnLogin() {
		seed("13800000003", "secret3", "Cat");
		LoginActivity login = loginScreen();
		// A password of one space counts as empty: the local prompt toast is expected.
		type(login, "13800000003", " ");
		click(login, R.string.login_button);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(login, "13800000003", "wrong");
		click(login, R.string.login_button);
		// After the refusal, no activity may start, the login screen stays open and no credentials
		// are saved.
		waitFor(() -> app.getString(R.string.MB_LOGIN_PASSWORD_ERROR).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(login.isFinishing());
		assertNull(AppUtils.getCredentials(app));
	}

	/** Adds a baby on the baby screen that the account page opened, and hands the list back. */
	private static void addBaby(MMBAccountUpdate update, int year, int month, int day, int genderButton) {
		// Snapshot of the current babies, taken before the click; it becomes the ownbaby extra
		// below.
		ArrayList<?> own = new ArrayList<>(update.selectedBabies);
		click(update, R.string.select_baby);
		Intent open = shadowOf(update).getNextStartedActivityForResult().intent;
		// Drains the plain started-activity queue as well, so a later next(...) does not pick up
		// the baby screen.
		shadowOf(update).getNextStartedActivity();
		// Android hands the started screen a copy of the extras; Robolectric the list that the page then clears.
		open.putExtra("ownbaby", own);
		BabyActivity babies = Robolectric.buildActivity(BabyActivity.class, open).setup().get();
		((View) babies.babyViews.get(0)).performClick();
		Dialog date = ShadowDialog.getLatestDialog();
		((DatePicker) date.findViewById(R.id.dpbirthday)).updateDate(year, month, day);
		date.findViewById(genderButton).performClick();
		date.findViewById(R.id.ok).performClick();
		babies.findViewById(R.id.fdownnext).performClick();
		// Hands the baby screen's result back to the account page as an OK reply to the intent
		// that opened it.
		shadowOf(update).receiveResult(open, Activity.RESULT_OK, shadowOf(babies).getResultIntent());
	}

	/** Confirms the district dialog at its first district, and returns that district's code. */
	private static String pickFirstDistrict(MMBAccountUpdate update) {
		((View) update.findViewById(R.id.districtText).getParent()).performClick();
		DistrictPickerDialog dialog = (DistrictPickerDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_district_confirm).performClick();
		// Read after the confirm click, so it is the code the dialog ended on.
		return dialog.selectedCode;
	}

	@Test
	public void registerWithBabyDistrictAndAvatarLogsInAndStoresTheAccount() throws Exception {
		Robolectric.buildActivity(BootActivity.class).setup();
		next(StartActivity.class).findViewById(R.id.btn_account).performClick();
		MMBAccountUpdate update = next(MMBAccountUpdate.class);
		((EditText) update.findViewById(R.id.accountname_update)).setText("13900000001");
		((EditText) update.findViewById(R.id.accountphone_update)).setText("Dora");
		((EditText) update.findViewById(R.id.accountbirth_update)).setText("pw1");
		((EditText) update.findViewById(R.id.accountbirth_time_update)).setText("pw1");
		// This choice is what the stored member's gender "2" is later checked against.
		click(update, R.string.relation_mother);
		addBaby(update, 2020, 4, 3, R.id.rbgirl);
		String district = pickFirstDistrict(update);
		((View) update.findViewById(R.id.avator).getParent()).performClick();
		// Picks item 0 of the avatar menu before shoot is called with the picture bytes, which are
		// later compared byte for byte with what the head URL serves.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		byte[] picture = "a photo".getBytes();
		shoot(update, picture);
		// Every submit in these tests ticks readprotocol before tapping the title's right button.
		update.findViewById(R.id.readprotocol).performClick();
		update.findViewById(R.id.btn_title_right).performClick();
		next(Tab.class);

		Store.Member member = Backend.store.members.get(ApiUtils.getLoginPref(app, "mid"));
		assertEquals("13900000001", member.login);
		assertEquals("Dora", member.nick);
		assertEquals("2", member.gender);
		assertEquals(district, member.district);
		assertEquals("2020-05-03", member.babies.get(0).birthday);
		// A girl gives the baby gender "2", the same value the mother relation gives the member.
		assertEquals("2", member.babies.get(0).gender);
		assertArrayEquals(picture, get(AppUtils.getHeadUrl(member.mid, member.avatar)));
		assertEquals("13900000001", AppUtils.getCredentials(app)[0]);
	}

	@Test
	public void registeringATakenAccountIsRefused() {
		Store.Member eve = seed("13900000002", "pw", "Eve");
		Robolectric.buildActivity(BootActivity.class).setup();
		next(StartActivity.class).findViewById(R.id.btn_account).performClick();
		MMBAccountUpdate update = next(MMBAccountUpdate.class);
		((EditText) update.findViewById(R.id.accountname_update)).setText("13900000002");
		((EditText) update.findViewById(R.id.accountphone_update)).setText("Fay");
		((EditText) update.findViewById(R.id.accountbirth_update)).setText("pw2");
		((EditText) update.findViewById(R.id.accountbirth_time_update)).setText("pw2");
		click(update, R.string.relation_mother);
		addBaby(update, 2021, 0, 9, R.id.rbboy);
		pickFirstDistrict(update);
		update.findViewById(R.id.readprotocol).performClick();
		update.findViewById(R.id.btn_title_right).performClick();
		// Refused by the server, so the toast is awaited; the page stays open, the store still has
		// only Eve's account and her nick is unchanged.
		waitFor(() -> app.getString(R.string.MB_REMLOGIN_ERROR).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(update.isFinishing());
		assertEquals(1, Backend.store.members.size());
		assertEquals("Eve", eve.nick);
	}

	private static Store.Member seedWithBaby(String login, String password, String nick) {
		// The seeded baby is why the edit test expects two babies after adding one; gender "2"
		// matches what the mother relation would give.
		Store.Member member = seed(login, password, nick, "2019-01-02");
		member.gender = "2";
		return member;
	}

	private Settings settings() {
		return Robolectric.buildActivity(Settings.class).setup().get();
	}

	@Test
	public void editAccountFromSettingsComesBackOnTheNextLogin() {
		seedWithBaby("13700000001", "pw7", "Gina");
		signIn("13700000001", "pw7");
		click(settings(), R.string.settings_account);
		MMBAccountUpdate update = next(MMBAccountUpdate.class);
		assertEquals("Gina", ((EditText) update.findViewById(R.id.accountphone_update)).getText().toString());
		((EditText) update.findViewById(R.id.accountphone_update)).setText("Gina M");
		String district = pickFirstDistrict(update);
		addBaby(update, 2022, 11, 24, R.id.rbgirl);
		update.findViewById(R.id.readprotocol).performClick();
		update.findViewById(R.id.btn_title_right).performClick();
		waitFor(update::isFinishing);

		// Logging in again replaces the stored mother, so the values below are the ones the server
		// kept.
		signIn("13700000001", "pw7");
		ListingInfo mother = ApiUtils.readMotherObject();
		assertEquals("Gina M", mother.getNote());
		// The picked district comes back as the mother's category; item 1 is the added baby, month
		// 11 giving 2022-12-24.
		assertEquals(district, mother.getCategory());
		assertEquals(2, mother.getItems().size());
		assertEquals("2022-12-24", ((Caption) mother.getItems().get(1)).getTitle());
	}

	@Test
	public void forgottenPasswordSendsANewOne() {
		Store.Member member = seed("13600000001", "old", "Hana");
		LoginActivity login = loginScreen();
		// An empty password field is enough for the reset; the positive answer confirms the dialog
		// it opens, and the backend must then hold a new password.
		type(login, "13600000001", "");
		click(login, R.string.login_forget);
		answer(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> app.getString(R.string.resetSent).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse("old".equals(member.password));
	}

	@Test
	public void qqSignInOfANewAccountAsksForTheBabiesFirstAndWeiboWithBabiesOpensTheTabs() {
		LoginActivity login = loginScreen();
		click(login, R.string.login_qq);
		MMBAccountUpdate update = next(MMBAccountUpdate.class);
		// The QQ account exists on the server as soon as sign-in returns, with its type set to the
		// QQ ordinal as a string.
		Store.Member qq = Backend.store.members.get(ApiUtils.getLoginPref(app, "mid"));
		assertEquals("qq_openid_0001", qq.login);
		assertEquals(String.valueOf(ShareChannel.QQ.ordinal()), qq.type);
		((EditText) update.findViewById(R.id.accountphone_update)).setText("Lin");
		addBaby(update, 2023, 1, 1, R.id.rbboy);
		update.findViewById(R.id.readprotocol).performClick();
		update.findViewById(R.id.btn_title_right).performClick();
		// The new account had no babies, so the saved page goes on to the tabs.
		next(Tab.class);
		assertEquals("Lin", qq.nick);
		assertEquals(1, qq.babies.size());

		Store.Member weibo = seedWithBaby("1000000001", "wb", "Ivy");
		// Set to the Weibo_Sina ordinal, the form in which the login type is sent.
		weibo.type = String.valueOf(ShareChannel.Weibo_Sina.ordinal());
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.string.login_sina);
		next(Tab.class);
		assertEquals(weibo.mid, ApiUtils.getLoginPref(app, "mid"));
	}

	@Test
	public void logoutEndsTheSessionAndTheNextLaunchShowsTheStartScreen() {
		seed("13500000001", "pw5", "Jo");
		Tab tab = signIn("13500000001", "pw5");
		String token = ApiUtils.getLoginPref(app, "token");
		click(settings(), R.string.settings_logout);
		// The token must leave the server's table; then the tabs are finishing, credentials and
		// mother object are gone, and a fresh boot shows the start screen.
		waitFor(() -> !Backend.store.tokens.containsKey(token));
		assertTrue(tab.isFinishing());
		assertNull(AppUtils.getCredentials(app));
		assertNull(ApiUtils.readMotherObject());
		Robolectric.buildActivity(BootActivity.class).setup();
		next(StartActivity.class);
	}

	@Test
	public void anExpiredLoginLogsInAgain() {
		seedWithBaby("13400000001", "pw4", "Kim");
		signIn("13400000001", "pw4");
		// Clearing the server's tokens makes the saved one unknown, so the next request fails.
		Backend.store.tokens.clear();
		click(settings(), R.string.settings_account);
		MMBAccountUpdate update = next(MMBAccountUpdate.class);
		update.findViewById(R.id.readprotocol).performClick();
		update.findViewById(R.id.btn_title_right).performClick();
		// A new token appearing means a fresh login was made; the request error toast, agin set to
		// "0" and the still open page follow.
		waitFor(() -> Backend.store.tokens.containsKey(ApiUtils.getLoginPref(app, "token")));
		assertEquals(app.getString(R.string.text_request_error), ShadowToast.getTextOfLatestToast());
		waitFor(() -> "0".equals(ApiUtils.getLoginPref(app, "agin")));
		assertFalse(update.isFinishing());
	}
}
