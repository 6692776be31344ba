package com.prinezo;

/**
 * One friend search result: filled by SearchResultCallback, shown by SearchResultAdapter.
 * status holds the relation flag f_s.
 */
final class FriendSearchItem {
    String mid;
    String avatar;
    String nick;
    String babyAge;
    String district;
    String status;
    boolean isBoy;

    FriendSearchItem(SearchFriendResultActivity activity) {
    }
}
