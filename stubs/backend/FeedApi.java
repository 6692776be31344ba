/*
 * Stand-in backend (see Backend): its endpoints of one area.
 */
package backend;

import java.util.Map;

final class FeedApi {

	private FeedApi() {
	}

	static void register(Map<String, Backend.Endpoint> endpoints) {
	}
}
