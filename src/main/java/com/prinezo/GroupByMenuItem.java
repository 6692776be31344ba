/*
 * Holds the string and drawable resource ids for one group-by menu row.
 */
package com.prinezo;

final class GroupByMenuItem {
	int textRes;
	int iconRes;
	
	GroupByMenuItem(GroupByMenuAdapter adapter) {
	}
}
