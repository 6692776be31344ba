/*
 * Enumerates two feed types, Post and Question.
 */
package com.prinezo.type;

public enum FeedType {
	Post,
	Question
}
