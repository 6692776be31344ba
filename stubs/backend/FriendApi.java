/*
 * Stand-in backend (see Backend): its endpoints of one area, the friends: a member's friend list, delete, suggestions,
 * searches (nick, nearby, same age, phone contacts, Sina accounts), invitations and their answer.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FriendApi {

	/** Rows in a page of search results or suggestions. */
	static final int PAGE = 10;

	/**
	 * The friend area's state: friendships (kept both ways, in the order made), the invitations waiting (invited mid
	 * -> the mids that invited it) and the members already suggested to each member.
	 */
	public static final class State {
		final Map<String, Set<String>> friends = new HashMap<>();
		final Map<String, Set<String>> invited = new HashMap<>();
		final Map<String, Set<String>> suggested = new HashMap<>();
	}

	private FriendApi() {
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
		endpoints.put("mmbuserfriends", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Store.Member of = request.get("mid").isEmpty() ? member : AccountApi.byMid(request.get("mid"));
			JSONArray list = new JSONArray();
			for (String mid : set(state().friends, of.mid)) {
				Store.Member friend = Backend.store.members.get(mid);
				list.put(AccountApi.user(friend).put("mfeed", latestFeed(friend)));
			}
			return Backend.ok(member, new JSONObject().put("friends",
					new JSONObject().put("list", list).put("listSize", list.length()).put("pageCount", 1)));
		});
		endpoints.put("mmbuserfridel", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Store.Member friend = AccountApi.byMid(request.get("fid"));
			if (set(state().friends, member.mid).remove(friend.mid)) {
				set(state().friends, friend.mid).remove(member.mid);
				NoticeApi.notify(friend, "fd", member, member.mid, member.nick + "删除了与您的好友关系");
			}
			return Backend.ok(member, new JSONObject().put("info", new JSONObject().put("mnick", friend.nick)));
		});
		endpoints.put("mmbsuggestmama", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			// Members without any relation to this one, those of its district first; each call gives the next
			// ones; when none are left it gives an empty list, and the next call starts over.
			Set<String> given = set(state().suggested, member.mid);
			List<Store.Member> found = new ArrayList<>();
			for (Store.Member other : Backend.store.members.values()) {
				if (other != member && "0".equals(relation(member, other)) && !given.contains(other.mid)) {
					found.add(other);
				}
			}
			found.sort(Comparator.comparing(other -> !other.district.equals(member.district)));
			JSONArray list = new JSONArray();
			for (Store.Member other : found.subList(0, Math.min(PAGE, found.size()))) {
				given.add(other.mid);
				list.put(AccountApi.user(other));
			}
			if (found.isEmpty()) {
				given.clear();
			}
			return Backend.ok(member, new JSONObject().put("list", list).put("listSize", list.length())
					.put("pageCount", 1));
		});
		endpoints.put("mmbuserfdinvite", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Store.Member other = AccountApi.byMid(request.get("rid"));
			if (other == member) {
				throw new Backend.Failure(AccountApi.NO_MEMBER);
			}
			if ("0".equals(relation(member, other))) {
				set(state().invited, other.mid).add(member.mid);
				NoticeApi.notify(other, "fi", member, member.mid, member.nick + "申请加您为好友");
			}
			return Backend.ok(member, new JSONObject().put("info", row(member, other)));
		});
		endpoints.put("mmbuserfdhandle", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Store.Member other = AccountApi.byMid(request.get("rid"));
			if (!set(state().invited, member.mid).remove(other.mid)) {
				throw new Backend.Failure(AccountApi.NO_MEMBER);
			}
			String answer = request.get("dc");
			if ("yes".equals(answer)) {
				set(state().invited, other.mid).remove(member.mid);
				set(state().friends, member.mid).add(other.mid);
				set(state().friends, other.mid).add(member.mid);
				NoticeApi.notify(other, "fg", member, member.mid, member.nick + "接受了您的好友请求");
			} else {
				NoticeApi.notify(other, "fr", member, member.mid, member.nick + "拒绝了您的好友请求");
			}
			return Backend.ok(member, new JSONObject().put("yesno", answer));
		});
		endpoints.put("mmbsearchpostlist", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			String keyword = request.get("keywords").trim().toLowerCase();
			List<Store.Member> found = new ArrayList<>();
			for (Store.Member other : Backend.store.members.values()) {
				if (other != member && !keyword.isEmpty() && other.nick.toLowerCase().contains(keyword)) {
					found.add(other);
				}
			}
			return Backend.ok(member, page(member, found, request.get("pageNo"), false));
		});
		endpoints.put("mmbsearcharea", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			// The phone's last fix, when it has one, is where the member is now.
			if (!request.get("longitude").isEmpty() && !request.get("latitude").isEmpty()) {
				member.longitude = Double.parseDouble(request.get("longitude"));
				member.latitude = Double.parseDouble(request.get("latitude"));
			}
			// Type 2: members with a baby born in the month given (yyyy-MM-01); else members near by (a known
			// place, or the same district); the nearest first, those at an unknown distance last.
			String month = request.get("br").length() >= 7 ? request.get("br").substring(0, 7) : "";
			List<Store.Member> found = new ArrayList<>();
			for (Store.Member other : Backend.store.members.values()) {
				boolean take = false;
				if ("2".equals(request.get("tp"))) {
					for (Store.Baby baby : other.babies) {
						take |= !month.isEmpty() && baby.birthday.startsWith(month);
					}
				} else {
					take = distance(member, other) > 0
							|| !member.district.isEmpty() && member.district.equals(other.district);
				}
				if (other != member && take) {
					found.add(other);
				}
			}
			found.sort(Comparator.comparing(other -> distance(member, other) == 0 ? Long.MAX_VALUE
					: distance(member, other)));
			return Backend.ok(member, page(member, found, request.get("no"), true));
		});
		endpoints.put("mmbsearchmf", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			// The phone's contacts ([{no: numbers, comma-separated, name}]) that are members' log-ins.
			Set<String> numbers = new HashSet<>();
			JSONArray contacts = new JSONArray(request.get("pa").isEmpty() ? "[]" : request.get("pa"));
			for (int i = 0; i < contacts.length(); i++) {
				for (String number : contacts.getJSONObject(i).optString("no").split(",")) {
					numbers.add(number.replaceAll("[^0-9]", ""));
				}
			}
			List<Store.Member> found = new ArrayList<>();
			for (Store.Member other : Backend.store.members.values()) {
				if (other != member && numbers.contains(other.login.replaceAll("[^0-9]", ""))) {
					found.add(other);
				}
			}
			return Backend.ok(member, page(member, found, "1", false));
		});
		endpoints.put("mmbsearchoath", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			// The Sina token vouches for the Sina user fi; its Sina friends here are the members who signed up
			// with Sina (log-in type 2), as the stand-in has no Weibo friend graph.
			if (request.get("tk").isEmpty() || request.get("fi").isEmpty()) {
				throw new Backend.Failure(AccountApi.THIRD_TOKEN);
			}
			List<Store.Member> found = new ArrayList<>();
			for (Store.Member other : Backend.store.members.values()) {
				if (other != member && "2".equals(other.type) && !other.login.equals(request.get("fi"))) {
					found.add(other);
				}
			}
			return Backend.ok(member, page(member, found, "1", false));
		});
	}

	/**
	 * The relation of another member to this one, as RelationType's ordinal: "0" none, "1" friends, "2" this one
	 * invited the other, "3" the other invited this one (f_s).
	 */
	static String relation(Store.Member member, Store.Member other) {
		return set(state().friends, member.mid).contains(other.mid) ? "1"
				: set(state().invited, other.mid).contains(member.mid) ? "2"
						: set(state().invited, member.mid).contains(other.mid) ? "3" : "0";
	}

	/** How many friends the two members have in common (f_n). */
	static int common(Store.Member member, Store.Member other) {
		Set<String> both = new HashSet<>(set(state().friends, member.mid));
		both.retainAll(set(state().friends, other.mid));
		return both.size();
	}

	/** The user block of another member with its relation to this one and their common friends. */
	static JSONObject row(Store.Member member, Store.Member other) throws JSONException {
		return AccountApi.user(other).put("f_s", relation(member, other))
				.put("f_n", String.valueOf(common(member, other)));
	}

	private static State state() {
		return Backend.store.part(State.class);
	}

	private static Set<String> set(Map<String, Set<String>> sets, String mid) {
		return sets.computeIfAbsent(mid, key -> new LinkedHashSet<>());
	}

	/** Metres between two members' last places; 0 when either place is unknown. */
	private static long distance(Store.Member a, Store.Member b) {
		if (a.longitude == 0 && a.latitude == 0 || b.longitude == 0 && b.latitude == 0) {
			return 0;
		}
		double dLat = Math.toRadians(b.latitude - a.latitude), dLon = Math.toRadians(b.longitude - a.longitude);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
		return Math.max(1, Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))));
	}

	/** One page (numbered from 1) of found members as rows, with the distance (dt) if asked. */
	private static JSONObject page(Store.Member member, List<Store.Member> found, String number, boolean withDistance)
			throws JSONException {
		int from = (Integer.parseInt(number.isEmpty() ? "1" : number) - 1) * PAGE;
		JSONArray list = new JSONArray();
		for (int i = Math.max(0, from); i < Math.min(from + PAGE, found.size()); i++) {
			JSONObject row = row(member, found.get(i));
			list.put(withDistance ? row.put("dt", String.valueOf(distance(member, found.get(i)))) : row);
		}
		return new JSONObject().put("list", list).put("listSize", found.size())
				.put("pageCount", (found.size() + PAGE - 1) / PAGE);
	}

	/** A friend's last feed (mfeed; the app keeps it in its friends table and shows it nowhere): its joining. */
	private static JSONObject latestFeed(Store.Member friend) throws JSONException {
		return new JSONObject().put("f_y", "0").put("f_ma", AccountApi.user(friend)).put("f_d", friend.registered);
	}
}
