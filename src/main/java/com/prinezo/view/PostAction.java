/*
 * Actions a quick-response menu row can trigger, dispatched by QuickMenuItemClickListener.
 */
package com.prinezo.view;

enum PostAction {
	VOTE, QUOTE, COMMENT, FORWARD, FLOWER, SMS, DEL;
}
