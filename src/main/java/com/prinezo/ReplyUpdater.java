/*
 * Both methods first compare the id of the entry at activity.position with the given id as a
 * string, and change nothing on a mismatch. removeMatching drops that entry and clears the stored
 * entry's children when it is an ItemList. addReplier appends the user's note to the title and
 * adds one to the footer count.
 */
package com.prinezo;

import com.prinezo.feed.ItemList;
import com.prinezo.feed.Order;

/**
 * Applies an action's outcome to the detail item at activity.position, but only while that
 * item's id still matches.
 */
public class ReplyUpdater {

	final DetailItemClickListener owner;
	private final Order entry;

	ReplyUpdater(DetailItemClickListener owner, Order entry) {
		this.owner = owner;
		this.entry = entry;
	}

	public void removeMatching(int itemId) {
		String id = String.valueOf(itemId);
		int index = owner.activity.position;
		// For example, itemId 42 matches an entry whose getId() is "42".
		if (((Order) owner.activity.pageInfo.items.get(index)).getId().equals(id)) {
			owner.activity.pageInfo.items.remove(index);
			if (entry instanceof ItemList) {
				((ItemList) entry).getItems().clear();
			}
			owner.activity.adapter.notifyDataSetChanged();
		}
	}

	public void addReplier(int itemId) {
		String id = String.valueOf(itemId);
		int index = owner.activity.position;
		if (((Order) owner.activity.pageInfo.items.get(index)).getId().equals(id)) {
			ItemList listItem = ((ItemList) owner.activity.pageInfo.items
					.get(index));
			// A title "A" with note "B" becomes "A、B", and a footer "5" becomes "6"; the footer
			// must be an integer string.
			listItem.setTitle(listItem.getTitle() + "、"
					+ owner.activity.userInfo.getNote());
			int footerCount = Integer.valueOf(listItem.getFooter());
			listItem.setFooter(String.valueOf(footerCount + 1));
			owner.activity.adapter.notifyDataSetChanged();
		}
	}

}
