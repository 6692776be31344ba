/*
 * Stand-in backend (see Backend): its endpoints of one area.
 */
package backend;

import java.util.Map;

final class FriendApi {

	private FriendApi() {
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
	}
}
