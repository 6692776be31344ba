/*
 * Stand-in backend (see Backend): its endpoints of one area.
 */
package backend;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

final class SquareApi {

	private SquareApi() {
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
	}

	/** The groups of a member (the "mgroup" list of its minfo block). */
	static JSONArray groupsOf(Store.Member member) throws JSONException {
		return new JSONArray();
	}
}
