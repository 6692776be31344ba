/*
 * List adapter that reads rows straight from the owning ChatSelectDialog's items, with no copy of
 * its own. Each row shows the ResultPage header's city in one TextView, and recycled rows reuse
 * their cached holder.
 */
package com.prinezo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinezo.feed.ResultPage;

final class ChatSelectAdapter extends BaseAdapter {

    ChatSelectAdapter(ChatSelectDialog listener) {
		this.dialog = listener;
	}

    /**
     * Override getCount()
     */
    @Override
    public final int getCount() {
        return dialog.items.size();
    }

    /**
     * Override getItem()
     */
    @Override
    public final Object getItem(int index) {
        return dialog.items.get(index);
    }

    /**
     * Override getItemId()
     */
    @Override
    public final long getItemId(int index) {
        // The position doubles as the id.
        return index;
    }

    /**
     * Get the View associated with each list item, with ViewHolder pattern
     */
    @Override
    public final View getView(int index, View view, ViewGroup group) {
        ResultPage node = (ResultPage) dialog.items.get(index);
        ChatSelectViewHolder holder = null;
        // A new row is inflated only when there is nothing to recycle. The holder is stored as the
        // tag so later calls skip findViewById.
        if (view == null) {
            LayoutInflater inflator = LayoutInflater.from(dialog.context);
            // The holder ignores its constructor argument.
            holder = new ChatSelectViewHolder(this);
            view = inflator.inflate(2130903103, null);
            holder.label = (TextView) view.findViewById(R.id.chat_group_item_textView);
            view.setTag(holder);
        } else {
            holder = (ChatSelectViewHolder) view.getTag();
        }
        
        // Set on every call so a recycled row never keeps the previous city.
        holder.label.setText(node.getHeader().getCity());
        return view;
    }

    private ChatSelectDialog dialog;
}
