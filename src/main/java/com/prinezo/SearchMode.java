package com.prinezo;

/**
 * The enumerated types for different type of search request
 */
public enum SearchMode {
    KEYWORD,
    /**
     * Only NEARBY makes results show a distance instead of the user's own district.
     */
    NEARBY,
    SINA,
    TONGXUNLU,
    EQUALAGE;
}
