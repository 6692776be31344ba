/*
 * Row holder for FeedAdapter that adds no fields beyond ViewHolder's.
 */
package com.prinezo;

final class EmptyItem extends ViewHolder {
	EmptyItem(FeedAdapter feedadapter) {
		super(feedadapter);
	}
}
