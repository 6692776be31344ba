/*
 * Stand-in backend (see Backend): its endpoints of one area.
 */
package backend;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountApi {

	private AccountApi() {
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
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
