/*
 * Stand-in backend (see Backend): its endpoints of one area, letters, notices and push: sending and fetching
 * letters, the notices that other requests make (notify), their acknowledgement, the push binding (mmbpush), and
 * the pushes that the push stand-in (com.baidu.android.pushservice.PushManager) fetches for its install
 * ("pushmessages").
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NoticeApi {

	/**
	 * The area's state: letters and notices (both in the order made), the pushes waiting on each push id, and the
	 * member that last logged in from each device (set by the log-ins; mmbpush names only the device).
	 */
	public static final class State {
		final List<Letter> letters = new ArrayList<>();
		final List<Notice> notices = new ArrayList<>();
		final Map<String, List<Notice>> pushes = new HashMap<>();
		final Map<String, String> devices = new HashMap<>();
	}

	/** A letter. */
	static final class Letter {
		int id;
		Store.Member from, to;
		String text, pic, time;
	}

	/** A notice; sent: gone out by push or in a notif block; handled: acknowledged by the member's app. */
	static final class Notice {
		int id;
		Store.Member to, from;
		String action, text, time;
		boolean sent, handled;
	}

	private NoticeApi() {
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
		endpoints.put("mmbpush", request -> {
			Store.Member member = Backend.store.members.get(state().devices.get(request.get("deviceID")));
			if (member == null) {
				throw new Backend.Failure(AccountApi.NO_LOGIN);
			}
			// One push id, one member: the device's former member gets no more pushes there.
			for (Store.Member other : Backend.store.members.values()) {
				if (request.get("pushID").equals(other.pushId)) {
					other.pushId = null;
				}
			}
			member.pushId = request.get("pushID");
			return Backend.ok(member, new JSONObject().put("pushID", member.pushId));
		});
		endpoints.put("pushmessages", request -> {
			JSONArray messages = new JSONArray();
			List<Notice> waiting = state().pushes.remove(request.get("pushID"));
			for (Notice notice : waiting == null ? new ArrayList<Notice>() : waiting) {
				notice.sent = true;
				messages.put(entry(notice).put("alert", notice.text).toString());
			}
			return new JSONObject().put("messages", messages).toString();
		});
		endpoints.put("mmbsendletter", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Store.Member to = AccountApi.byMid(request.get("receiveID"));
			Letter letter = new Letter();
			letter.id = state().letters.size() + 1;
			letter.from = member;
			letter.to = to;
			letter.text = request.get("letter");
			String key = request.get("mediaUrl");
			letter.pic = key.isEmpty() ? "" : "http://www.app.example/upload/" + Backend.name(key);
			letter.time = Backend.now();
			state().letters.add(letter);
			notify(to, "le", member, String.valueOf(letter.id), member.nick + "给你发了一条私信");
			return Backend.ok(member, letter(letter, member));
		});
		endpoints.put("mmbrecvpicletter", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			String last = request.get("lastLetterID");
			JSONArray list = new JSONArray();
			for (Letter letter : state().letters) {
				if ((letter.from == member || letter.to == member)
						&& letter.id > Integer.parseInt(last.isEmpty() ? "0" : last)) {
					list.put(letter(letter, member));
				}
			}
			return Backend.ok(member, new JSONObject().put("list", list).put("listSize", String.valueOf(list.length()))
					.put("pageCount", "1"));
		});
		endpoints.put("mmbrecnotif", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			return Backend.ok(member, notif(member));
		});
		endpoints.put("mmbhandlenotif", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			for (Notice notice : acknowledged(request.get("notifyID"))) {
				notice.handled |= notice.to == member;
			}
			return Backend.ok(member, null);
		});
		endpoints.put("mmbnotifwrong", request -> {
			// encodeStr is the device id followed by the log-in token.
			String device = request.get("deviceID"), sum = request.get("encodeStr");
			if (!sum.startsWith(device)) {
				throw new Backend.Failure(AccountApi.ENCODE);
			}
			Store.Member member = Backend.store.byToken(sum.substring(device.length()));
			// A push that reached another member's app: its own member gets it in the notif block instead.
			for (Notice notice : acknowledged(request.get("notifyID"))) {
				notice.sent &= notice.to == member;
			}
			return Backend.ok(member, null);
		});
	}

	/**
	 * Queues a notice for a member, delivered by push and in the notif block of its replies: action is a scheme of
	 * the app's action_uri array (e.g. "le" a letter, "fg" a new friend), from the member who caused it, target the
	 * id that the action names, text its description.
	 */
	static void notify(Store.Member to, String action, Store.Member from, String target, String text) {
		if (to == null || to == from) {
			return;
		}
		Notice notice = new Notice();
		notice.id = state().notices.size() + 1;
		notice.to = to;
		notice.from = from;
		// <scheme>://<member>[/<target>]&<notice id>, the app's action URI
		notice.action = action + "://" + to.mid + (target == null || target.isEmpty() ? "" : "/" + target) + "&"
				+ notice.id;
		notice.text = text;
		notice.time = Backend.now();
		state().notices.add(notice);
		if (to.pushId != null) {
			state().pushes.computeIfAbsent(to.pushId, key -> new ArrayList<>()).add(notice);
		}
	}

	/**
	 * The "notif" block of a reply to this member (null: no member): its notices not yet acknowledged, those that
	 * already went out (by push or in an earlier reply) marked hed "0", which the app leaves out.
	 */
	static JSONObject notif(Store.Member member) throws JSONException {
		JSONArray list = new JSONArray();
		for (Notice notice : member == null ? new ArrayList<Notice>() : state().notices) {
			if (notice.to == member && !notice.handled) {
				list.put(entry(notice).put("hed", notice.sent ? "0" : "1"));
				notice.sent = true;
			}
		}
		return new JSONObject().put("pageCount", list.length() > 0 ? 1 : 0).put("list", list);
	}

	private static State state() {
		return Backend.store.part(State.class);
	}

	/** A notice as pushes and notif blocks carry it: its action, text and the member who caused it. */
	private static JSONObject entry(Notice notice) throws JSONException {
		return new JSONObject().put("a", notice.action).put("n", notice.text).put("url", "")
				.put("mid", notice.from.mid).put("mi", notice.from.avatar).put("mn", notice.from.nick)
				.put("datetime", notice.time);
	}

	/** The notices of an acknowledgement "<id>;<0|1>||<id>;<0|1>...". */
	private static List<Notice> acknowledged(String ids) {
		List<Notice> found = new ArrayList<>();
		for (String ack : ids.split("\\|\\|")) {
			String id = ack.split(";")[0].trim();
			for (Notice notice : state().notices) {
				if (String.valueOf(notice.id).equals(id)) {
					found.add(notice);
				}
			}
		}
		return found;
	}

	/**
	 * A letter as the given member sees it: new to its receiver in every reply, so two fetches that overlap agree; the
	 * app keeps its own read mark for the letters it holds.
	 */
	private static JSONObject letter(Letter letter, Store.Member member) throws JSONException {
		return new JSONObject().put("letterID", String.valueOf(letter.id)).put("content", letter.text)
				.put("lpic", letter.pic).put("ldateTime", letter.time)
				.put("isnew", letter.to == member ? "1" : "0")
				.put("sender", AccountApi.user(letter.from)).put("recv", AccountApi.user(letter.to));
	}
}
