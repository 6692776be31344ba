/*
 * Stand-in backend (see Backend): its endpoints of one area. The More tab's: the day's post count of the member's
 * groups, suggestions, and the update check, which offers the release that was put in the store with release(...).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MineApi {

	/** This area's state: the suggestions received and the release on offer (versionCode 0: none). */
	public static final class State {
		public final List<Suggestion> suggestions = new ArrayList<>();
		public int versionCode;
		public String versionName = "", desc = "", file = "";
	}

	/** A suggestion as sent: its contact and content. */
	public static final class Suggestion {
		public String contact, content;
	}

	private MineApi() {
	}

	/** Puts a release on offer: the update check answers with it and the apk is served under its file name. */
	public static void release(int versionCode, String versionName, String desc, String file, byte[] apk) {
		State state = Backend.store.part(State.class);
		state.versionCode = versionCode;
		state.versionName = versionName;
		state.desc = desc;
		state.file = file;
		if (apk != null) {
			Backend.store.files.put(file, apk);
		}
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
		endpoints.put("mmbgrouppostday", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			JSONArray groups = SquareApi.groupsOf(member), list = new JSONArray();
			for (int i = 0; i < groups.length(); i++) {
				String gid = groups.getJSONObject(i).optString("gid");
				list.put(new JSONObject().put("gid", gid).put("pcount", String.valueOf(SquareApi.postsToday(gid))));
			}
			return Backend.ok(member, new JSONObject().put("list", list));
		});
		endpoints.put("mmbfeedback", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Suggestion suggestion = new Suggestion();
			suggestion.contact = request.get("contact");
			suggestion.content = request.get("content");
			Backend.store.part(State.class).suggestions.add(suggestion);
			return Backend.ok(member, null);
		});
		endpoints.put("update/android.json", request -> {
			State state = Backend.store.part(State.class);
			return new JSONObject().put("versionName", state.versionName).put("versionCode", state.versionCode)
					.put("url", state.file.isEmpty() ? "" : "http://www.api.example/update/" + state.file)
					.put("desc", state.desc).toString();
		});
	}
}
