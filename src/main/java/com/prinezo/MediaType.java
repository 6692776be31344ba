/*
 * Media kinds: photo, video, audio, or NOTHING.
 */
package com.prinezo;

enum MediaType {
	PHOTO, VIDEO, AUDIO, NOTHING
}
