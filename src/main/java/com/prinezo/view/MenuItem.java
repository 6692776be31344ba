/*
 * One popup menu row: label string resource, icon resource and action.
 */
package com.prinezo.view;

final class MenuItem {
	int label;
	PostAction action;
	int iconRes;
}
