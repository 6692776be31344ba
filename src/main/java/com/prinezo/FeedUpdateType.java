package com.prinezo;

/**
 * The feed update events that PushEventHandler receives.
 */
public enum FeedUpdateType
{
	SINGLE_FEED_SMILE,
	FEED_COMMENT;
}
