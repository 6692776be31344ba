/*
 * Dialog that lists nearby users with NearbyFriendAdapter and opens a chat through
 * NearbyItemClickListener. items, listView and context are package-visible because that listener
 * reads them.
 */
package com.prinezo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Prompt for the user to select along near by users.
 */
public final class NearbyFriendDialog extends Dialog {

    /**
     * Constructor
     */
    public NearbyFriendDialog(Context context, ArrayList entries, int currentAddressNo) {
        // currentAddressNo is not used.
        super(context, 2131361817);
        items = new ArrayList();
        this.context = context;
        items = entries;
        // The cast requires the application object to be a MyApplication.
        app = (MyApplication) this.context.getApplicationContext();
    }

    /**
     * Override onCreate()
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903100);
        listView = (ListView) findViewById(R.id.list);
        ((RelativeLayout) listView.getParent()).setBackgroundResource(2130838718);
        // The adapter gets the application context rather than the dialog's, and uses it for
        // inflation and database access.
        adapter = new NearbyFriendAdapter(app, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NearbyItemClickListener(this));
    }

    List items;
    ListView listView;
    private MyApplication app;
    private NearbyFriendAdapter adapter;
    Context context;
}
