/*
 * Stand-in backend (see Backend): its endpoints of one area.
 */
package backend;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NoticeApi {

	private NoticeApi() {
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
	}

	/**
	 * Queues a notice for a member, delivered by push and in the notif block of its replies: action is a scheme of
	 * the app's action_uri array (e.g. "le" a letter, "fg" a new friend), from the member who caused it, target the
	 * id that the action names, text its description.
	 */
	static void notify(Store.Member to, String action, Store.Member from, String target, String text) {
	}

	/** The "notif" block of a reply to this member (null: no member). */
	static JSONObject notif(Store.Member member) throws JSONException {
		return new JSONObject().put("pageCount", 0).put("list", new JSONArray());
	}
}
