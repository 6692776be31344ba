/*
 * Wraps a mutable list of messages; getMessages hands out the list field itself, so callers add to
 * it directly.
 */
package com.prinezo.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Inbox implements Serializable {

	private List messages = new ArrayList();

	public final List getMessages() {
		return messages;
	}

	public final void setLimit(int v) {
	}

} // Inbox

/* EOF */
