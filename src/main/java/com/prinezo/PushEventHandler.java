/*
 * Callback contract that receives a feed update type plus any number of extra arguments.
 */
package com.prinezo;

public interface PushEventHandler {
	public void handle(FeedUpdateType result, Object ...obj);
}
