/*
 * Turns one page of friend search results into FriendSearchItem rows for
 * SearchFriendResultActivity. An error steps activity.page back by one and ends loading. A success
 * stores pageCount when present and builds one item from each response map. It clears the results
 * on page 1 and appends through the adapter. It then turns the list footer on only while more
 * pages remain, refreshes and ends loading.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.AreaLevel;
import com.prinezo.constants.Permission;
import com.prinezo.database.DatabaseManager;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.Product;

import java.util.ArrayList;
import java.util.Map;

/**
 * AjaxCallBack to populate search result items into appropriate Views
 */
final class SearchResultCallback  extends ResponseCallback {

    /**
     * Constructor
     */
    SearchResultCallback(SearchFriendResultActivity activity, Context context) {
        // Uses the one-argument base constructor, unlike the other callbacks, which pass dialog
        // settings.
        super(context);
        this.activity = activity;
    }

    /**
     * Override onError()
     */
    @Override
    public final void onError(ApiEndpoint type, ResponseStatus status, int code) {
        super.onError(type, status, code);
        // Stepping back lets the same page number be requested again.
        activity.page--;
        activity.finishLoad();
    }

    /**
     * Override onSuccess()
     */
    @Override
    public final void onSuccess(Object... result) {
        Map <String,Object> mapper = (Map <String, Object>) result[0];
        
        String pagecount = (String) mapper.get("pageCount");
        if (pagecount != null) {
            // A missing "pageCount" keeps the previous value; a non-numeric one makes
            // Integer.valueOf throw.
            activity.pageCount = Integer.valueOf(pagecount);
        }
        
        // Must be present, because the loop below iterates it without a null check.
        ArrayList <Map <String,Object>> data = (ArrayList <Map <String, Object>>) mapper.get("items");
        ArrayList<FriendSearchItem> nodes = new ArrayList<FriendSearchItem>();
        for (Map <String,Object> entry : data) {
            if (entry.containsKey("an")) {
                entry.get("an");
            }
            // Stays null when "dt" is absent; in a NEARBY search Integer.valueOf(null) then
            // throws.
            String beFound = null;
            if (entry.containsKey("dt")) {
                beFound = (String) entry.get("dt");
            }
            entry.get("f_n");
            String followFlag = (String) entry.get("f_s");
            // Every entry must carry a Product under "motherComplex"; mid, avatar, nick, price and
            // category come from it.
            Product mother = (Product) entry.get("motherComplex");
            FriendSearchItem child = new FriendSearchItem(activity);
            child.mid = mother.getLabel();
            child.avatar = mother.getTag();
            child.nick = mother.getNote();
            String baby[] = AppUtils.getBabyInfo(mother.getPrice());
            // Only an exact "M" in the first element marks a boy; any other value gives false.
            if (baby[0].equals("M")) {
                child.isBoy = true;
            } else {
                child.isBoy = false;
            }
            child.babyAge = baby[1];
            // For example, "" becomes "0", which shows the add button, while "2" stays "2" and
            // null stays null.
            child.status = ("".equals(followFlag) ? "0" : followFlag);
            // For non-nearby searches, the district comes from the result user's own category,
            // keeping the first comma-separated name.
            if (!activity.searchType.equals(SearchMode.NEARBY)) {
            	String districtNames = (String) new DatabaseManager(activity.application).execute(Permission.District_Names_Read, "/data/data/com.prinezo/databases/mmb_district.db", 
            					false, null, mother.getCategory(), AreaLevel.DISTRICT);
            	String[] names = districtNames.split(",");
            	child.district = names[0];
            }

            // For nearby searches, the names come from the current user's category and are
            // combined with the "dt" value into distance text.
            if (activity.searchType.equals(SearchMode.NEARBY)) {
                String districtNames = (String) new DatabaseManager(activity.application).execute(Permission.District_Names_Read, "/data/data/com.prinezo/databases/mmb_district.db", 
                                false, null, activity.currentUser.getCategory(), AreaLevel.DISTRICT);
                // readable text for the distance of a nearby search result
                String[] names = districtNames.split(",");
                // dt must be a numeric string.
                child.district = AppUtils.getDistanceText(Integer.valueOf(beFound), names);
            }

            nodes.add(child);
        }

        // Page 1 replaces the list; every page keeps the response order.
        if (activity.page == 1) {
            activity.results.clear();
        }
        // The adapter's appendItems adds to activity.results, the same list cleared above.
        activity.itemListener.appendItems(nodes);

        // hasMore is false from the page numbered pageCount on, and at once when pageCount is 0.
        if (activity.pageCount <= activity.page) {
            // For example, with pageCount 3, pages 1 and 2 turn the footer on and page 3 turns it
            // off.
            activity.listView.setFooterEnabled(false);
        } else {
            activity.listView.setFooterEnabled(true);
        }
        // The refresh comes after the list and footer are updated so one redraw shows both.
        activity.itemListener.notifyDataSetChanged();
        // Called last on success as well as on error, so loading ends either way.
        activity.finishLoad();
    }

    private SearchFriendResultActivity activity;
}
