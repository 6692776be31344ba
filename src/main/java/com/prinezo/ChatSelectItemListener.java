/*
 * On a row click, passes the ResultPage at that position to the dialog's ItemPickListener, then
 * closes the dialog.
 */
package com.prinezo;

import android.view.View;
import android.widget.AdapterView;

import com.prinezo.feed.ResultPage;

final class ChatSelectItemListener implements AdapterView.OnItemClickListener {

    ChatSelectItemListener(ChatSelectDialog dialog) {
		this.dialog = dialog;
	}

    /**
     * Pass the picked item to the listener and close the dialog.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int index, long lid) {
        // No header offset is subtracted; ChatSelectDialog.onCreate adds no header views.
        ResultPage page = (ResultPage) dialog.items.get(index);
        dialog.listener.onItemPicked(page);
        dialog.dismiss();
    }
    
    private ChatSelectDialog dialog;
}
