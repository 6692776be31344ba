package com.prinezo;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder for according the precalculated information in a search result list item
 */
final class SearchResultViewHolder {
    ImageView avatar;
    ImageView statusIcon;
    TextView nameView;
    TextView districtView;
    TextView detailView;
    Button   addButton;

    /**
     * Fields are assigned in getView after inflation; the constructor sets nothing.
     */
    SearchResultViewHolder(SearchResultAdapter searchResultAdapter) {
    }
}
