/*
 * Stand-in backend (see Backend): its endpoints of one area, the account: log in (by password or by a
 * third-party uid), register, edit, upload token, log out, password reset and a member's profile.
 */
package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AccountApi {

	/** Error codes that the app's ErrorCode table knows (section 200). */
	static final int ENCODE = 201, THIRD_TOKEN = 202, NO_LOGIN = 203, PASSWORD = 204, NO_MEMBER = 205,
			TAKEN = 206, MODIFY = 207;

	/** The account area's own state: upload tokens (token -> mid). */
	public static final class State {
		final Map<String, String> uploadTokens = new HashMap<>();
	}

	private AccountApi() {
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
		endpoints.put("mmblogin", request -> {
			String login = request.get("mlogin"), type = request.get("mtype");
			checkSum(request.get("encodeStr"), login + request.get("mpswd"));
			Store.Member member = byLogin(login);
			if (type.isEmpty() || "1".equals(type)) {
				if (member == null) {
					throw new Backend.Failure(NO_LOGIN);
				}
				if (!member.password.equals(request.get("mpswd"))) {
					throw new Backend.Failure(PASSWORD);
				}
			} else {
				// A third-party account: the sign-in SDK's token vouches for the uid; first use opens the account.
				if (request.get("tk").isEmpty()) {
					throw new Backend.Failure(THIRD_TOKEN);
				}
				if (member == null) {
					member = newMember(login, UUID.randomUUID().toString().substring(0, 8));
					member.type = type;
				} else if (!type.equals(member.type)) {
					throw new Backend.Failure(TAKEN);
				}
			}
			return loggedIn(member, request.get("deviceID"));
		});
		endpoints.put("mmbregister", request -> {
			String login = request.get("mlogin");
			checkSum(request.get("encodeStr"), login + request.get("mpswd"));
			if (byLogin(login) != null) {
				throw new Backend.Failure(TAKEN);
			}
			Store.Member member = newMember(login, request.get("mpswd"));
			edit(member, request);
			return loggedIn(member, request.get("deviceID"));
		});
		endpoints.put("mmbmodify220", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			if (!member.mid.equals(request.get("mid"))) {
				throw new Backend.Failure(MODIFY);
			}
			edit(member, request);
			return Backend.ok(member, new JSONObject().put("minfo", minfo(member, true)));
		});
		endpoints.put("mmbqiniutk", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			String token = UUID.randomUUID().toString();
			Backend.store.part(State.class).uploadTokens.put(token, member.mid);
			return Backend.ok(member, new JSONObject().put("upload_token",
					new JSONObject().put("expire_in", "3600").put("token", token)));
		});
		endpoints.put("mmblogout", request -> {
			Store.Member member = Backend.store.members.get(Backend.store.tokens.remove(request.get("token")));
			if (member != null) {
				member.pushId = null;
				Backend.store.part(State.class).uploadTokens.values().removeIf(member.mid::equals);
			}
			return Backend.ok(member, null);
		});
		endpoints.put("mmbmailpwd", request -> {
			String login = request.get("mlogin");
			checkSum(request.get("encodeStr"), login);
			Store.Member member = byLogin(login);
			if (member == null) {
				throw new Backend.Failure(NO_LOGIN);
			}
			// The new password goes out by SMS or mail.
			member.password = UUID.randomUUID().toString().substring(0, 8);
			return Backend.ok(member, null);
		});
		endpoints.put("mmbuserinfo", request -> {
			Store.Member member = Backend.store.byToken(request.get("token"));
			Store.Member other = byMid(request.get("mid"));
			return Backend.ok(member, new JSONObject().put("minfo", minfo(other, other == member)));
		});
	}

	/** Whether /upload may take a file with this token (one that mmbqiniutk gave out). */
	static boolean uploadAllowed(String token) {
		return Backend.store.part(State.class).uploadTokens.containsKey(token);
	}

	private static void checkSum(String sent, String expected) throws Backend.Failure {
		if (!expected.equals(sent)) {
			throw new Backend.Failure(ENCODE);
		}
	}

	static Store.Member byLogin(String login) {
		for (Store.Member member : Backend.store.members.values()) {
			if (member.login.equals(login)) {
				return member;
			}
		}
		return null;
	}

	/** The member of this mid; else code 205. */
	static Store.Member byMid(String mid) throws Backend.Failure {
		Store.Member member = Backend.store.members.get(mid);
		if (member == null) {
			throw new Backend.Failure(NO_MEMBER);
		}
		return member;
	}

	private static Store.Member newMember(String login, String password) {
		Store.Member member = new Store.Member();
		member.mid = Backend.store.newId();
		member.login = login;
		member.password = password;
		member.registered = Backend.now().substring(0, 10);
		Backend.store.members.put(member.mid, member);
		return member;
	}

	/** Takes the account form's fields (those sent) and the avatar file "myFile". */
	private static void edit(Store.Member member, Backend.Request request) throws JSONException {
		member.nick = request.get("mnick");
		member.gender = request.get("mg");
		member.district = request.get("md");
		if (!request.get("mpswd").isEmpty()) {
			member.password = request.get("mpswd");
		}
		if (!request.get("mbaby").isEmpty()) {
			JSONArray babies = new JSONArray(request.get("mbaby"));
			member.babies.clear();
			for (int i = 0; i < babies.length(); i++) {
				Store.Baby baby = new Store.Baby();
				baby.id = Backend.store.newId();
				baby.gender = babies.getJSONObject(i).optString("bg");
				baby.birthday = babies.getJSONObject(i).optString("bb");
				member.babies.add(baby);
			}
		}
		byte[] avatar = request.files.get("myFile");
		if (avatar != null) {
			// The app builds the avatar's address as head_<mid><mi>.jpg; a new mi makes it a new picture.
			member.avatar = "_" + Backend.store.newId();
			Backend.store.files.put("head_" + member.mid + member.avatar + ".jpg", avatar);
		}
	}

	/** A new log-in token for the member; the device it logged in from is now the member's (mmbpush names only it). */
	private static String loggedIn(Store.Member member, String device) throws JSONException {
		String token = UUID.randomUUID().toString();
		Backend.store.tokens.put(token, member.mid);
		Backend.store.part(NoticeApi.State.class).devices.put(device, member.mid);
		return Backend.ok(member, new JSONObject().put("mmbToken", token).put("minfo", minfo(member, true)));
	}

	/** The minfo block: the user block, groups and babies, and for the member itself its log-in. */
	static JSONObject minfo(Store.Member member, boolean self) throws JSONException {
		JSONArray babies = new JSONArray();
		for (Store.Baby baby : member.babies) {
			babies.put(new JSONObject().put("mbid", baby.id).put("bb", baby.birthday).put("bg", baby.gender));
		}
		JSONObject minfo = user(member).put("mgroup", SquareApi.groupsOf(member)).put("mbaby", babies);
		return self ? minfo.put("mlogin", member.login).put("mpswd", member.password).put("mtype", member.type)
				: minfo;
	}

	/** Credits the member with what publishing earns (coins are its beans); gives the reply's coin and score. */
	static JSONObject award(Store.Member member, int coin, int score) throws JSONException {
		member.beans += coin;
		return new JSONObject().put("coin", String.valueOf(coin)).put("score", String.valueOf(score));
	}

	/** The baby code of a member ("mb"): per baby M or F and its birthday as yyMMdd, ";"-joined. */
	static String babyCode(Store.Member member) {
		StringBuilder code = new StringBuilder();
		for (Store.Baby baby : member.babies) {
			String birthday = baby.birthday.replace("-", "");
			code.append(code.length() > 0 ? ";" : "").append("2".equals(baby.gender) ? "F" : "M")
					.append(birthday.length() == 8 ? birthday.substring(2) : birthday);
		}
		return code.toString();
	}

	/** The user block of a member, as feeds, posts, letters and lists carry it (au, p_au, sender, ...). */
	static JSONObject user(Store.Member member) throws JSONException {
		return new JSONObject().put("mid", member.mid).put("mnick", member.nick).put("mi", member.avatar)
				.put("mlevel", member.level).put("mb", babyCode(member)).put("md", member.district)
				.put("mg", member.gender).put("min", member.registered).put("mf", String.valueOf(member.flowers))
				.put("mbean", String.valueOf(member.beans)).put("mc", member.cover);
	}
}
