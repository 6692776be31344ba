/*
 * Stand-in backend (see Backend): its in-memory state. Members and their log-in tokens, uploaded files, and one
 * part per area (part(Class)), each area's own state class.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

	/** A member, with the fields of the "minfo" block (keys in brackets). */
	public static final class Member {
		public String mid; // mid
		public String login; // mlogin
		public String password; // mpswd
		public String nick = ""; // mnick
		public String gender = ""; // mg
		public String district = ""; // md
		public String avatar = ""; // mi
		public String cover = ""; // mc
		public String registered = ""; // min
		public String type = "1"; // mtype
		public String level = "0"; // mlevel (a number: the app reads "0" as no level)
		public int flowers; // mf
		public int beans; // mbean
		public final List<Baby> babies = new ArrayList<>(); // mbaby
		public String pushId;
		public double longitude, latitude;
	}

	/** A baby of a member (mbaby entries). */
	public static final class Baby {
		public String id; // mbid
		public String birthday = ""; // bb
		public String gender = ""; // bg
	}

	public final Map<String, Member> members = new LinkedHashMap<>();
	public final Map<String, String> tokens = new HashMap<>();
	public final Map<String, byte[]> files = new HashMap<>();
	private final Map<Class<?>, Object> parts = new HashMap<>();
	private int lastId = 10000;

	public String newId() {
		return String.valueOf(++lastId);
	}

	/** The member that a log-in token belongs to; an unknown token is an expired log-in (code 13). */
	public Member byToken(String token) throws Backend.Failure {
		Member member = members.get(tokens.get(token));
		if (member == null) {
			throw new Backend.Failure(13);
		}
		return member;
	}

	/** The state of one area, made on first use. */
	public synchronized <T> T part(Class<T> type) {
		return type.cast(parts.computeIfAbsent(type, t -> {
			try {
				return t.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}));
	}
}
