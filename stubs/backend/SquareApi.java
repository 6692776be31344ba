/*
 * Stand-in backend (see Backend): its endpoints of one area, the square. Groups arise from the members: one by the
 * birth month of each baby (gid "B" + yyyyMM) and one by the city, the first four digits of the district code (gid
 * "P" + code); "T" lists every group, newest first. Posts and questions go into a group; a post's topic follows its
 * group (birthday groups: baby growing "2", city groups: chat "6"; topic "0" lists all). Replies, answers, comments
 * on answers, votes, favourites, shares to Weibo and what each member viewed are kept here.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SquareApi {

	/** Error codes of the app's ErrorCode table: group section 300, post section 400. */
	static final int NO_GROUP = 301, NOT_IN_GROUP = 302, NO_POST = 401, NO_ANSWER = 402, COLLECTED = 407,
			DING_SELF = 408, DINGED = 409, NO_DELETE = 414, HAS_REPLIES = 415;

	static final int PAGE = 10;

	/** This area's state. */
	public static final class State {
		final Map<String, Group> groups = new LinkedHashMap<>();
		final Map<String, Post> posts = new LinkedHashMap<>();
		final Map<String, Note> notes = new LinkedHashMap<>();
		final Map<String, Set<String>> collected = new LinkedHashMap<>();
		final Map<String, Set<String>> viewed = new LinkedHashMap<>();
		/** The Weibo uids that each post or reply was shared to Weibo by, in order. */
		public final Map<String, List<String>> shares = new LinkedHashMap<>();
		long clock;
	}

	static final class Group {
		String gid, name, desc, date, owner;
	}

	/** A post ("0") or a question ("1"); notes holds its replies or answers in order. */
	static final class Post {
		String id, type, gid, title, content, pic, author, date, lastDate, lastAuthor;
		long order;
		final List<Note> notes = new ArrayList<>();
	}

	/** A reply to a post (quote: the reply it quotes), an answer (comments, voters) or a comment on an answer. */
	static final class Note {
		String id, author, content, pic, date;
		Post post;
		Note quote, answer;
		final List<Note> comments = new ArrayList<>();
		final List<String> voters = new ArrayList<>();
	}

	private SquareApi() {
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
		endpoints.put("mmbhomepostlist", request -> {
			Store.Member member = Backend.store.members.get(Backend.store.tokens.get(request.get("token")));
			String topic = request.get("topic");
			List<Post> list = new ArrayList<>();
			for (Post post : sorted()) {
				if ("0".equals(topic) || topic.equals(topicOf(post))) {
					list.add(post);
				}
			}
			return Backend.ok(member, page(list, member, request));
		});
		endpoints.put("mmbgrouppostlist", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			if (groups().get(request.get("gid")) == null) {
				throw new Backend.Failure(NO_GROUP);
			}
			List<Post> list = new ArrayList<>();
			for (Post post : sorted()) {
				if (post.gid.equals(request.get("gid"))) {
					list.add(post);
				}
			}
			return Backend.ok(member, page(list, member, request));
		});
		endpoints.put("mmbmypost", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			List<Post> list = new ArrayList<>();
			for (Post post : sorted()) {
				if (post.author.equals(member.mid)) {
					list.add(post);
				}
			}
			return Backend.ok(member, page(list, member, request));
		});
		endpoints.put("mmbmyrepost", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Set<Post> list = new LinkedHashSet<>();
			List<Note> notes = new ArrayList<>(state().notes.values());
			for (int i = notes.size() - 1; i >= 0; i--) {
				if (notes.get(i).author.equals(member.mid)) {
					list.add(notes.get(i).post);
				}
			}
			return Backend.ok(member, page(new ArrayList<>(list), member, request));
		});
		endpoints.put("mmbmycollpost", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			return Backend.ok(member, page(newestFirst(state().collected, member), member, request));
		});
		endpoints.put("mmbmyviewpost", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			return Backend.ok(member, page(newestFirst(state().viewed, member), member, request));
		});
		endpoints.put("mmbgroupshow", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			String kind = request.get("gtype");
			List<Group> list = new ArrayList<>();
			for (Group group : groups().values()) {
				if ("T".equals(kind) || group.gid.startsWith(kind)) {
					list.add("T".equals(kind) ? 0 : list.size(), group);
				}
			}
			int page = Integer.parseInt(request.get("pageNo")), pages = Math.max(1, (list.size() + PAGE - 1) / PAGE);
			JSONArray groups = new JSONArray();
			for (int i = page * PAGE; i < Math.min(list.size(), (page + 1) * PAGE); i++) {
				groups.put(json(list.get(i)));
			}
			return Backend.ok(member, new JSONObject().put("list", groups).put("listSize", String.valueOf(list.size()))
					.put("pageCount", String.valueOf(pages)));
		});
		endpoints.put("mmbpostone", request -> detail(request, request.get("postID"), "0"));
		endpoints.put("mmbquesone", request -> detail(request, request.get("quesID"), "1"));
		endpoints.put("mmbansone", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Note answer = state().notes.get(request.get("quesID"));
			if (!isAnswer(answer)) {
				throw new Backend.Failure(NO_ANSWER);
			}
			List<Note> comments = new ArrayList<>(answer.comments);
			Collections.reverse(comments);
			int page = Integer.parseInt(request.get("pageNo")), pages = Math.max(1, (comments.size() + PAGE - 1) / PAGE);
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * PAGE; i < Math.min(comments.size(), page * PAGE); i++) {
				list.put(comment(comments.get(i)));
			}
			return Backend.ok(member, new JSONObject().put("commList", new JSONObject().put("list", list)
					.put("listSize", String.valueOf(comments.size())).put("pageCount", String.valueOf(pages))));
		});
		endpoints.put("mmbcollpost", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			post(request.get("postID"));
			if (!mine(state().collected, member).add(request.get("postID"))) {
				throw new Backend.Failure(COLLECTED);
			}
			return Backend.ok(member, null);
		});
		endpoints.put("mmbdelcollpost", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			if (!mine(state().collected, member).remove(request.get("postID"))) {
				throw new Backend.Failure(NO_POST);
			}
			return Backend.ok(member, null);
		});
		endpoints.put("mmbquesding", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Note answer = state().notes.get(request.get("ansID"));
			if (!isAnswer(answer)) {
				throw new Backend.Failure(NO_ANSWER);
			}
			if (answer.author.equals(member.mid)) {
				throw new Backend.Failure(DING_SELF);
			}
			if (answer.voters.contains(member.mid)) {
				throw new Backend.Failure(DINGED);
			}
			answer.voters.add(member.mid);
			return Backend.ok(member, new JSONObject().put("voteNum", String.valueOf(answer.voters.size()))
					.put("score", "1").put("uname", member.nick).put("ansID", answer.id).put("agree", agree(answer)));
		});
		endpoints.put("mmbdelrepost", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			String id = request.get("repID");
			Note note = state().notes.get(id);
			Post post = state().posts.get(id);
			if (note == null && post == null) {
				throw new Backend.Failure(NO_POST);
			}
			if (!(note == null ? post.author : note.author).equals(member.mid)) {
				throw new Backend.Failure(NO_DELETE);
			}
			if (note != null) {
				(note.answer != null ? note.answer.comments : note.post.notes).remove(note);
				state().notes.remove(id);
			} else if (!post.notes.isEmpty()) {
				throw new Backend.Failure(HAS_REPLIES);
			} else {
				state().posts.remove(id);
			}
			return Backend.ok(member, new JSONObject().put("p_i", id));
		});
		endpoints.put("mmbfeedweibo", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			String id = request.get("postID");
			if (state().notes.get(id) == null && state().posts.get(id) == null) {
				throw new Backend.Failure(NO_POST);
			}
			// The Weibo token vouches for the Weibo user fi that the post goes out as.
			if (request.get("tk").isEmpty() || request.get("fi").isEmpty()) {
				throw new Backend.Failure(AccountApi.THIRD_TOKEN);
			}
			List<String> shares = state().shares.computeIfAbsent(id, key -> new ArrayList<>());
			shares.add(request.get("fi"));
			return Backend.ok(member, new JSONObject().put("postID", id).put("fi", request.get("fi"))
					.put("shareNum", String.valueOf(shares.size())));
		});
		endpoints.put("mmbuppost", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Post post = publish(member, request.get("gid"), request.get("type"), request.get("title"),
					request.get("content"), picture(request.get("pic")));
			return Backend.ok(member, AccountApi.award(member, 2, 5).put("pi", post.id));
		});
		endpoints.put("mmbrepost", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Note note = respond(member, request.get("postID"), request.get("repID"), request.get("content"),
					picture(request.get("pic")));
			return Backend.ok(member, AccountApi.award(member, 1, 2).put("pi", note.id));
		});
	}

	private static Post publish(Store.Member member, String gid, String type, String title, String content,
			String pic) throws Exception {
		Group group = groups().get(gid);
		if (group == null) {
			throw new Backend.Failure(NO_GROUP);
		}
		if (!member(group, member)) {
			throw new Backend.Failure(NOT_IN_GROUP);
		}
		Post post = new Post();
		post.id = Backend.store.newId();
		post.type = "1".equals(type) ? "1" : "0";
		post.gid = group.gid;
		post.title = title;
		post.content = content;
		post.pic = pic;
		post.author = post.lastAuthor = member.mid;
		post.date = post.lastDate = Backend.now();
		post.order = ++state().clock;
		state().posts.put(post.id, post);
		return post;
	}

	private static Note respond(Store.Member member, String on, String repId, String content, String pic)
			throws Backend.Failure {
		Note answer = state().notes.get(on);
		Note note = new Note();
		note.id = Backend.store.newId();
		note.author = member.mid;
		note.content = content;
		note.pic = pic;
		note.date = Backend.now();
		if (isAnswer(answer)) {
			// A comment on an answer.
			note.answer = answer;
			note.post = answer.post;
			answer.comments.add(note);
			tell(answer.author, "cm", member, answer.post, note);
		} else {
			note.post = post(on);
			note.quote = state().notes.get(repId);
			note.post.notes.add(note);
			note.post.lastDate = note.date;
			note.post.lastAuthor = member.mid;
			note.post.order = ++state().clock;
			tell(note.post.author, "0".equals(note.post.type) ? "pt" : "qs", member, note.post, note);
			if (note.quote != null) {
				tell(note.quote.author, "qt", member, note.post, note);
			}
		}
		state().notes.put(note.id, note);
		return note;
	}

	/** The groups of a member (the "mgroup" list of its minfo block); a group arises with its first member. */
	static JSONArray groupsOf(Store.Member member) throws JSONException {
		JSONArray list = new JSONArray();
		for (String gid : gids(member)) {
			list.put(json(group(gid, member)));
		}
		return list;
	}

	/** The group of this gid, made with the member as its first one if it is not there yet. */
	private static Group group(String gid, Store.Member member) {
		Group group = state().groups.get(gid);
		if (group == null) {
			group = new Group();
			group.gid = gid;
			boolean born = gid.startsWith("B");
			group.name = born ? gid.substring(1, 5) + "年" + gid.substring(5) + "月宝宝" : "同城妈妈" + gid.substring(1);
			group.desc = born ? group.name + "的妈妈们" : "地区" + gid.substring(1) + "的妈妈们";
			group.date = Backend.now().substring(0, 10);
			group.owner = member.mid;
			state().groups.put(gid, group);
		}
		return group;
	}

	/** The number of posts and questions put in a group today. */
	static int postsToday(String gid) {
		int count = 0;
		String today = Backend.now().substring(0, 10);
		for (Post post : state().posts.values()) {
			if (post.gid.equals(gid) && post.date.startsWith(today)) {
				count++;
			}
		}
		return count;
	}

	private static State state() {
		return Backend.store.part(State.class);
	}

	private static Set<String> gids(Store.Member member) {
		Set<String> gids = new LinkedHashSet<>();
		for (Store.Baby baby : member.babies) {
			String[] date = baby.birthday.split("-");
			if (date.length > 1 && date[0].matches("\\d{4}") && date[1].matches("\\d{1,2}")) {
				gids.add("B" + date[0] + (date[1].length() == 1 ? "0" : "") + date[1]);
			}
		}
		if (member.district.matches("\\d{4}.*")) {
			gids.add("P" + member.district.substring(0, 4));
		}
		return gids;
	}

	private static boolean member(Group group, Store.Member member) {
		return gids(member).contains(group.gid);
	}

	/** Every group (by gid), those of every member made. */
	private static Map<String, Group> groups() {
		for (Store.Member each : Backend.store.members.values()) {
			for (String gid : gids(each)) {
				group(gid, each);
			}
		}
		return state().groups;
	}

	private static JSONObject json(Group group) throws JSONException {
		int members = 0, posts = 0;
		for (Store.Member each : Backend.store.members.values()) {
			members += member(group, each) ? 1 : 0;
		}
		for (Post post : state().posts.values()) {
			posts += post.gid.equals(group.gid) ? 1 : 0;
		}
		Store.Member owner = Backend.store.members.get(group.owner);
		return new JSONObject().put("gid", group.gid).put("gname", group.name).put("gdesc", group.desc)
				.put("gtype", "1").put("gdate", group.date).put("gmember", members).put("gpostcount", posts)
				.put("g_owner", owner == null ? null : AccountApi.user(owner));
	}

	private static String topicOf(Post post) {
		return post.gid.startsWith("B") ? "2" : "6";
	}

	/** Whether a note is an answer to a question (not a reply to a post, nor a comment on an answer). */
	private static boolean isAnswer(Note note) {
		return note != null && note.answer == null && "1".equals(note.post.type);
	}

	private static Post post(String id) throws Backend.Failure {
		Post post = state().posts.get(id);
		if (post == null) {
			throw new Backend.Failure(NO_POST);
		}
		return post;
	}

	/** Every post, the one with the latest activity first. */
	private static List<Post> sorted() {
		List<Post> list = new ArrayList<>(state().posts.values());
		list.sort((a, b) -> Long.compare(b.order, a.order));
		return list;
	}

	private static Set<String> mine(Map<String, Set<String>> sets, Store.Member member) {
		return sets.computeIfAbsent(member.mid, mid -> new LinkedHashSet<>());
	}

	private static List<Post> newestFirst(Map<String, Set<String>> sets, Store.Member member) {
		List<Post> list = new ArrayList<>();
		for (String id : mine(sets, member)) {
			if (state().posts.containsKey(id)) {
				list.add(0, state().posts.get(id));
			}
		}
		return list;
	}

	/** One page ("pageNo", from 1) of a topic list. */
	private static JSONObject page(List<Post> posts, Store.Member member, Backend.Request request)
			throws JSONException {
		int page = Integer.parseInt(request.get("pageNo")), pages = Math.max(1, (posts.size() + PAGE - 1) / PAGE);
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * PAGE; i < Math.min(posts.size(), page * PAGE); i++) {
			Post post = posts.get(i);
			boolean fav = member != null && mine(state().collected, member).contains(post.id);
			list.put(new JSONObject().put("p_au", user(post.author)).put("p_re", user(post.lastAuthor))
					.put("p_fav", fav ? "1" : "0").put("p_g", post.gid).put("p_id", post.id).put("p_ld", post.lastDate)
					.put("p_t", post.title).put("p_y", post.type).put("p_pic", post.pic)
					.put("p_m", String.valueOf(post.notes.size())));
		}
		return new JSONObject().put("list", list).put("pageCount", String.valueOf(pages));
	}

	/**
	 * One page of a post or question, shown as a post (type "0") or a question ("1"): the post itself, then its
	 * replies or answers. "all" = "1" gives every row in one page. Each request counts as a view.
	 */
	private static String detail(Backend.Request request, String id, String type) throws Exception {
		Store.Member member = Backend.store.byToken(request.get("token"));
		Post post = post(id);
		Set<String> viewed = mine(state().viewed, member);
		viewed.remove(id);
		viewed.add(id);
		if (viewed.size() > 120) {
			viewed.remove(viewed.iterator().next());
		}
		List<JSONObject> rows = new ArrayList<>();
		rows.add(row(type, post, null));
		for (Note note : post.notes) {
			rows.add(row(type, post, note));
		}
		boolean all = "1".equals(request.get("all"));
		int page = all ? 1 : Integer.parseInt(request.get("pageNo"));
		int size = all ? rows.size() : PAGE, pages = all ? 1 : Math.max(1, (rows.size() + PAGE - 1) / PAGE);
		JSONArray list = new JSONArray();
		String anchor = "";
		for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
			if (i > 0 && post.notes.get(i - 1).id.equals(request.get("repID"))) {
				anchor = String.valueOf(list.length());
			}
			list.put(rows.get(i));
		}
		return Backend.ok(member, new JSONObject().put("list", list).put("pageCount", String.valueOf(pages))
				.put("p_n", String.valueOf(page)).put("p_rc", String.valueOf(post.notes.size()))
				.put("p_i", anchor).put("p_t", post.title));
	}

	/** A row of a detail: the post or a note, as a post's "po" (type "0") or a question's entry. */
	private static JSONObject row(String type, Post post, Note note) throws JSONException {
		JSONObject row = new JSONObject().put("au", user(note == null ? post.author : note.author))
				.put("co", note == null ? post.content : note.content).put("date", note == null ? post.date : note.date)
				.put("pic", note == null ? post.pic : note.pic).put("userID", note == null ? post.author : note.author);
		if ("0".equals(type)) {
			row.put("pid", note == null ? post.id : note.id);
			if (note != null && note.quote != null) {
				row.put("rp", new JSONObject().put("au", user(note.quote.author)).put("co", note.quote.content)
						.put("pic", note.quote.pic));
			}
			return new JSONObject().put("po", row);
		}
		JSONArray comments = new JSONArray();
		List<Note> all = note == null ? new ArrayList<>() : note.comments;
		for (int i = all.size() - 1; i >= Math.max(0, all.size() - 3); i--) {
			comments.put(comment(all.get(i)));
		}
		return row.put("qid", note == null ? post.id : note.id)
				.put("voteNum", String.valueOf(note == null ? 0 : note.voters.size()))
				.put("agree", note == null ? "" : agree(note)).put("commNum", String.valueOf(all.size()))
				.put("comm", new JSONObject().put("list", comments));
	}

	private static JSONObject comment(Note note) throws JSONException {
		return new JSONObject().put("au", user(note.author)).put("co", note.content).put("pdate", note.date)
				.put("pid", note.id);
	}

	private static String agree(Note answer) {
		StringBuilder names = new StringBuilder();
		for (String mid : answer.voters) {
			names.append(names.length() > 0 ? "、" : "").append(Backend.store.members.get(mid).nick);
		}
		return names.toString();
	}

	private static JSONObject user(String mid) throws JSONException {
		return AccountApi.user(Backend.store.members.get(mid));
	}

	/** The address of an uploaded photo ("" for none). */
	private static String picture(String key) {
		return key.isEmpty() ? "" : "http://www.app-upload.example/upload/" + Backend.name(key);
	}

	/** A notice to the author of what was answered (not to oneself): action, the post, its title. */
	private static void tell(String to, String action, Store.Member from, Post post, Note note) {
		if (!to.equals(from.mid)) {
			NoticeApi.notify(Backend.store.members.get(to), action, from, post.id + "/" + note.id, post.title);
		}
	}
}
