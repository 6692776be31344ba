package com.prinezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Store;

import com.baidu.android.pushservice.PushManager;
import com.prinezo.decoder.AppUtils;

/**
 * Base of the job tests: an empty backend stand-in, the phone-state permission that every request needs, ways to
 * wait for the app's background work and to follow the activities it starts, and the steps the job tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

	protected Application app;

	@Before
	public void startBackend() throws Exception {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// A phone's device id (Robolectric's has none; a multipart request cannot carry a null value).
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		Backend.start();
		Backend.reset();
	}

	/** Ends the push stand-in's fetching that the home tab started. */
	@After
	public void stopPush() {
		PushManager.a(app);
	}

	/** Runs the main looper until the condition holds; fails after 20 s. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the app's background work run for this long (for what must not happen). */
	protected static void pause(long millis) {
		long end = System.currentTimeMillis() + millis;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** Waits for the next activity that the app starts, and gives its intent. */
	protected Intent started() {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Waits for the next activity that the app starts and creates, starts and resumes it. */
	protected <T extends Activity> T next(Class<T> type) {
		Intent started = started();
		assertNotNull(started.getComponent());
		if (!started.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + started.getComponent().getClassName());
		}
		return Robolectric.buildActivity(type, started).setup().get();
	}

	/** Clicks the tab's button and starts the tab's activity as the tab host starts it (Robolectric embeds none). */
	protected static <T extends Activity> T tab(Tab tab, int button, Class<T> type) {
		tab.findViewById(button).performClick();
		Intent intent = shadowOf(shadowOf(tab.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The views of the type in the tree under root, in tree order. */
	protected static <T extends View> List<T> views(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			found.addAll(views(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}

	/** Clicks the view under root that shows this text (or the nearest view holding it that takes clicks). */
	protected static void click(View root, String text) {
		View view = views(root, TextView.class).stream().filter(shown -> text.equals(shown.getText().toString()))
				.findFirst().orElseThrow(() -> new AssertionError(text));
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	protected static void click(Activity activity, int text) {
		click(activity.getWindow().getDecorView(), activity.getString(text));
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The list's row at this position, laid out as the screen shows it. */
	protected static View row(ListView list, int position) {
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
	}

	/** Taps the row that shows this label in the shown popup menu, once its list has laid out its rows. */
	protected void pick(String label) {
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = (ListView) popup.getContentView().findViewById(R.id.popupItemList);
		for (int i = 0; i < list.getCount(); i++) {
			View row = row(list, i);
			if (label.equals(text(row, R.id.name))) {
				list.performItemClick(row, i, i);
				return;
			}
		}
		throw new AssertionError(label);
	}

	/** Clicks a button of the latest dialog, an alert dialog. */
	protected static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A small picture, as a PNG file holds it. */
	protected static byte[] photo() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/** The camera's answer to the activity's last request: the photo written where the request asked. */
	protected static void shoot(Activity activity, byte[] photo) throws Exception {
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).getNextStartedActivity();
		File file = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), photo);
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
	}

	protected static byte[] get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/**
	 * Another member's request, sent to the stand-in as that member's app sends it (fields: name, value, ...); gives
	 * the data block of its reply, which must succeed.
	 */
	protected static JSONObject request(Store.Member as, String path, String... fields) throws Exception {
		Backend.store.tokens.put("t" + as.mid, as.mid);
		StringBuilder form = new StringBuilder("version=10&token=t" + as.mid);
		for (int i = 0; i < fields.length; i += 2) {
			form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL("http://www.api.example/json/app/" + path)
				.openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		JSONObject reply = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		assertEquals("100", reply.getString("code"));
		return reply.getJSONObject("data");
	}

	/** A member that the backend knows, with the password given. */
	protected static Store.Member seed(String login, String password, String nick) {
		Store.Member member = new Store.Member();
		member.mid = Backend.store.newId();
		member.login = login;
		member.password = password;
		member.nick = nick;
		Backend.store.members.put(member.mid, member);
		return member;
	}

	/** A post ("0") or question ("1") put in a group, with an uploaded photo (pic: its key, or ""). */
	protected static String post(Store.Member member, String gid, String type, String title, String content,
			String pic) throws Exception {
		return request(member, "mmbuppost", "title", title, "content", content, "type", type, "gid", gid, "from", "a",
				"pic", pic).getString("pi");
	}

	/** One member invites the other, who accepts. */
	protected static void befriend(Store.Member from, Store.Member to) throws Exception {
		request(from, "mmbuserfdinvite", "rid", to.mid);
		request(to, "mmbuserfdhandle", "rid", from.mid, "dc", "yes");
	}

	/** A member of district 320106 (Nanjing, Gulou) with a baby boy born on the day given. */
	protected static Store.Member seed(String login, String password, String nick, String babyBorn) {
		Store.Member member = seed(login, password, nick);
		member.district = "320106";
		Store.Baby baby = new Store.Baby();
		baby.id = Backend.store.newId();
		baby.birthday = babyBorn;
		baby.gender = "1";
		member.babies.add(baby);
		return member;
	}

	/** The log-in screen, as a new user reaches it from the app's start. */
	protected LoginActivity loginScreen() {
		Robolectric.buildActivity(BootActivity.class).setup();
		StartActivity start = next(StartActivity.class);
		start.findViewById(R.id.btn_mode).performClick();
		return next(LoginActivity.class);
	}

	/** Signs in as the app does at boot with saved credentials, and returns the home tab host it opens. */
	protected Tab signIn(String login, String password) {
		AppUtils.saveCredentials(app, login, password);
		Robolectric.buildActivity(BootActivity.class).setup();
		return next(Tab.class);
	}
}
