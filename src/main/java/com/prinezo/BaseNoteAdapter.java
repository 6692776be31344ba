/*
 * Base list adapter that exposes the item list of a SquareDetailData to an AdapterView; subclasses
 * supply getView and read context, source and items directly.
 */
package com.prinezo;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseNoteAdapter extends BaseAdapter {
    public SquareDetailData source;

    public ArrayList items;

    public Context context;

    public BaseNoteAdapter(Context context, SquareDetailData source) {
        this.context = context;
        this.source = source;
        // Keeps a reference to the source's own list, not a copy.
        this.items = source.items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }
}
