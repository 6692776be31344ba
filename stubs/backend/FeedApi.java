/*
 * Stand-in backend (see Backend): its endpoints of one area, the home feed: the feeds (computed from the diaries
 * that members publish), a feed's comments and smiles, a member's header with its relation, the cover, flowers.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FeedApi {

	/** Error codes of the app's table: no such feed, an upload that did not arrive. */
	static final int FEED_NULL = 801, UPLOAD_FAILED = 304;

	/** Feeds in a page, comments in a page of a feed's comments, comments that a feed row carries. */
	static final int PAGE = 10, COMMENT_PAGE = 10, ROW_COMMENTS = 3;

	/** What a diary earns its author: coins (beans) and score. */
	static final int DIARY_COIN = 1, DIARY_SCORE = 2;

	/** The feed area's state: the diaries in the order published. */
	public static final class State {
		final List<Diary> diaries = new ArrayList<>();
	}

	/** A diary (text, or text and photo) with its comments and smiles, the newest of each first. */
	static final class Diary {
		String id, time, content, pic;
		Store.Member author;
		boolean open;
		final List<Comment> comments = new ArrayList<>();
		final List<Smile> smiles = new ArrayList<>();
	}

	static final class Comment {
		Store.Member author, replyTo;
		String text, time;
	}

	static final class Smile {
		Store.Member author;
		int face;
	}

	private FeedApi() {
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
		endpoints.put("mmbfeedfup210", request -> feeds(request, false));
		endpoints.put("mmbfeedfdown210", request -> feeds(request, true));
		endpoints.put("mmbfeedone", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Diary diary = diary(member, request.get("feedID"));
			int page = Math.max(1, Integer.parseInt("0" + request.get("pageNo").trim()));
			return Backend.ok(member, new JSONObject().put("feed", json(diary, (page - 1) * COMMENT_PAGE,
					COMMENT_PAGE)));
		});
		endpoints.put("mmbrepfeed", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Diary diary = diary(member, request.get("feedID"));
			if (!request.get("face").isEmpty()) {
				// A member's new smile replaces its earlier one and comes first.
				diary.smiles.removeIf(smile -> smile.author == member);
				Smile smile = new Smile();
				smile.author = member;
				smile.face = Integer.parseInt(request.get("face"));
				diary.smiles.add(0, smile);
				return Backend.ok(member, new JSONObject().put("face", smiles(diary)));
			}
			Comment comment = new Comment();
			comment.author = member;
			comment.replyTo = Backend.store.members.get(request.get("qky"));
			comment.text = request.get("content");
			comment.time = Backend.now();
			diary.comments.add(0, comment);
			if (diary.author != member) {
				NoticeApi.notify(diary.author, "cf", member, diary.id, comment.text);
			}
			return Backend.ok(member, new JSONObject().put("pi", diary.id + "_" + diary.comments.size()));
		});
		endpoints.put("mmbupdiary", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Diary diary = new Diary();
			diary.id = Backend.store.newId();
			diary.author = member;
			diary.time = Backend.now();
			diary.content = request.get("content");
			diary.open = !"1".equals(request.get("type"));
			diary.pic = request.get("pic").isEmpty() ? "" : "edevfdzh/" + serve(request.get("pic"), null);
			state().diaries.add(diary);
			return Backend.ok(member, AccountApi.award(member, DIARY_COIN, DIARY_SCORE));
		});
		endpoints.put("mmbupcover", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			// The app builds the cover's address as cover_<mid><mc>; a new mc makes it a new picture.
			String cover = "_" + Backend.store.newId();
			serve(request.get("mediaUrl"), "cover_" + member.mid + cover);
			member.cover = cover;
			return Backend.ok(member, new JSONObject().put("minfo", AccountApi.minfo(member, true)));
		});
		endpoints.put("mmbuserrelation", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			return Backend.ok(member, new JSONObject().put("info",
					FriendApi.row(member, AccountApi.byMid(request.get("fid")))));
		});
		endpoints.put("mmbgiveflower", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Store.Member other = AccountApi.byMid(request.get("mid"));
			other.flowers++;
			NoticeApi.notify(other, "fw", member, other.mid, member.nick + "送了您一朵小红花");
			return Backend.ok(member, new JSONObject().put("coin", String.valueOf(member.beans))
					.put("score", String.valueOf(other.flowers)).put("nick", other.nick));
		});
	}

	/**
	 * A page of the feeds that this member may see: everyone's, or one member's (uid), of one kind (feedType, the
	 * app's FeedType ordinal: 0 all, 1 diaries, 2 group news), newest first. The first page, or the page after the
	 * feed given (feedID).
	 */
	private static String feeds(Backend.Request request, boolean down) throws Exception {
		Store.Member member = Backend.store.byToken(request.get("token"));
		String uid = request.get("uid");
		List<Diary> shown = new ArrayList<>();
		if (!"2".equals(request.get("feedType"))) {
			for (Diary diary : state().diaries) {
				if ((uid.isEmpty() || diary.author.mid.equals(uid)) && visible(diary, member)) {
					shown.add(0, diary);
				}
			}
		}
		int from = 0;
		if (down) {
			while (from < shown.size() && !shown.get(from).id.equals(request.get("feedID"))) {
				from++;
			}
			from++;
		}
		JSONArray list = new JSONArray();
		for (int i = from; i < Math.min(shown.size(), from + PAGE); i++) {
			list.put(json(shown.get(i), 0, ROW_COMMENTS));
		}
		return Backend.ok(member, new JSONObject()
				.put("newf", new JSONObject().put("list", list).put("listSize", list.length())
						.put("pageCount", (shown.size() + PAGE - 1) / PAGE))
				.put("deletef", "").put("endflag", from + PAGE >= shown.size() ? "1" : "0"));
	}

	/** A feed as the app reads it (f_*), with the comments from one index on, and its smiles. */
	private static JSONObject json(Diary diary, int from, int count) throws JSONException {
		JSONArray comments = new JSONArray();
		for (int i = from; i < Math.min(diary.comments.size(), from + count); i++) {
			Comment comment = diary.comments.get(i);
			comments.put(new JSONObject().put("co", comment.text).put("ctime", comment.time)
					.put("au", AccountApi.user(comment.author))
					.put("rname", comment.replyTo == null ? "" : comment.replyTo.nick));
		}
		boolean photo = !diary.pic.isEmpty();
		return new JSONObject().put("f_id", diary.id).put("f_a", "cf://feed/" + diary.id).put("f_b", "")
				.put("f_c", diary.content).put("f_d", diary.time).put("f_p", diary.pic).put("f_pt", photo ? 1 : 0)
				.put("f_u", "").put("f_y", photo ? "2" : "1").put("f_cn", String.valueOf(diary.comments.size()))
				.put("f_ma", AccountApi.user(diary.author))
				.put("comm", new JSONObject().put("list", comments).put("listSize", comments.length())
						.put("pageCount", String.valueOf((diary.comments.size() + COMMENT_PAGE - 1) / COMMENT_PAGE)))
				.put("face", smiles(diary));
	}

	private static JSONObject smiles(Diary diary) throws JSONException {
		JSONArray list = new JSONArray();
		for (Smile smile : diary.smiles) {
			list.put(new JSONObject().put("face", String.valueOf(smile.face)).put("au", AccountApi.user(smile.author)));
		}
		return new JSONObject().put("list", list).put("listSize", list.length());
	}

	/** A diary not marked for everyone (type "1") shows to its author and the author's friends only. */
	private static boolean visible(Diary diary, Store.Member member) {
		return diary.open || diary.author == member || "1".equals(FriendApi.relation(member, diary.author));
	}

	/** A feed that this member may see; else code 801. */
	private static Diary diary(Store.Member member, String id) throws Backend.Failure {
		for (Diary diary : state().diaries) {
			if (diary.id.equals(id) && visible(diary, member)) {
				return diary;
			}
		}
		throw new Backend.Failure(FEED_NULL);
	}

	/**
	 * The name that an uploaded file is served at: the name given, or the one it was stored under. A key that was
	 * never uploaded is refused.
	 */
	private static String serve(String key, String name) throws Backend.Failure {
		byte[] file = Backend.store.files.get(Backend.name(key));
		if (file == null) {
			throw new Backend.Failure(UPLOAD_FAILED);
		}
		if (name == null) {
			return Backend.name(key);
		}
		Backend.store.files.put(name, file);
		return name;
	}

	private static State state() {
		return Backend.store.part(State.class);
	}
}
