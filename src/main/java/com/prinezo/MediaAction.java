/*
 * Choices in the publish screen's media menus, dispatched through handleMediaAction.
 */
package com.prinezo;

enum MediaAction {
	PHOTO_TAKE, PHOTO_SELECT, PHOTO_DEL, PHOTO_RESELECT, VIDEO_RECORD, VIDEO_SELECT, VIDEO_DEL, VIDEO_RESELECT
}
