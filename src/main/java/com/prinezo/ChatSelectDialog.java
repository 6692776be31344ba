/*
 * Dialog that lists ResultPage entries. onCreate wires ChatSelectAdapter and
 * ChatSelectItemListener, which both read the package-visible fields directly.
 */
package com.prinezo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

/**
 * Prompt for the user to select along a list
 */
public final class ChatSelectDialog extends Dialog {

    /**
     * Constructor
     */
    public ChatSelectDialog(Context context, List entries, ItemPickListener listener, int currentAddressNo) {
        // currentAddressNo is not used.
        super(context, 2131361817);
        this.context = context;
        this.items = entries;
        this.listener = listener;
    }

    /**
     * Override onCreate()
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903102);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new ChatSelectAdapter(this));
        listView.setOnItemClickListener(new ChatSelectItemListener(this));
    }

    /**
     * Must hold ResultPage objects, because the adapter and item listener cast each element.
     */
    List items;
    ItemPickListener listener;
    Context context;
}
