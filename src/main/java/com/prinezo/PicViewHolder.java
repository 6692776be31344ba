/*
 * Holder class for MICRO_PIC rows; it adds nothing to ViewHolder.
 */
package com.prinezo;

final class PicViewHolder extends ViewHolder {

	PicViewHolder(FeedAdapter fa) {
		super(fa);
	}

}
