/*
 * Opens a quick-reply dialog for the tapped row of the detail list, wiring in a ReplyUpdater built
 * from this listener and the row's Order.
 */
package com.prinezo;

import android.view.View;
import android.widget.AdapterView;

import com.prinezo.feed.ItemList;
import com.prinezo.feed.Order;
import com.prinezo.view.NoteDetaiQuickRspDialog;

final class DetailItemClickListener implements AdapterView.OnItemClickListener {

    SquareDetailActivity activity;

    DetailItemClickListener(SquareDetailActivity squareDetailActivity) {
        this.activity = squareDetailActivity;
    }

    /**
     * The raw position includes the list's header rows, so they are subtracted before indexing
     * pageInfo.items, and the result is stored on the activity as shared state. For example, with
     * one header, a tap at position 3 selects item 2.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        // 回复当前位置
        activity.position = position - activity.listView.getHeaderViewsCount();
        Order order = (Order) activity.pageInfo.items.get(activity.position);
        // An ItemList at index 0 opens no dialog; every other entry does.
        if (order instanceof ItemList && activity.position == 0) {
            return;
        }
        ReplyUpdater listener = new ReplyUpdater(this, order);
        NoteDetaiQuickRspDialog dialog = new NoteDetaiQuickRspDialog(activity, activity.subject,
                activity.type, order, listener);
        dialog.show();
    }
}
