package com.prinezo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Store;

import com.baidu.android.pushservice.PushManager;
import com.prinezo.decoder.AppUtils;

/**
 * Base of the job tests: an empty backend stand-in, the phone-state permission that every request needs, and ways
 * to wait for the app's background work and to follow the activities it starts.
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

	/** Waits for the next activity that the app starts and creates, starts and resumes it. */
	protected <T extends Activity> T next(Class<T> type) {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertNotNull(started[0].getComponent());
		if (!started[0].getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + started[0].getComponent().getClassName());
		}
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/** Another member's request, sent to the stand-in as that member's app sends it (fields: name, value, ...). */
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
		return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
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

	/** Signs in as the app does at boot with saved credentials, and returns the home tab host it opens. */
	protected Tab signIn(String login, String password) {
		AppUtils.saveCredentials(app, login, password);
		Robolectric.buildActivity(BootActivity.class).setup();
		return next(Tab.class);
	}
}
