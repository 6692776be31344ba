package com.prinezo;

import com.prinezo.feed.ResultPage;

/**
 * An interface for dialogs to indicate what the selected item is.
 */
interface ItemPickListener {

    /**
     * Call when the positionSelected has been selected.
     */
    void onItemPicked(ResultPage positionSelected);
}
