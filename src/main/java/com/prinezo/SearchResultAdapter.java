package com.prinezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinezo.decoder.AppUtils;

import java.util.List;

/**
 * ListAdapter for the search List View
 */
final class SearchResultAdapter extends BaseAdapter {
    /**
     * results belongs to the activity. appendItems, prependItems and the search callback all
     * change that one list, and this adapter reads it.
     */
    SearchFriendResultActivity activity;

    /**
     * Constructor
     */
    SearchResultAdapter(SearchFriendResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Append search result items to the end of the list
     * @param   nodes                  the search nodes
     */
    public final void appendItems(List<FriendSearchItem> nodes) {
        // Does not notify; the caller calls notifyDataSetChanged after adding.
        activity.results.addAll(nodes);
    }

    /**
     * Insert search result items one by one at the beginning of the list
     * @param   nodes                  the search nodes
     */
    public final void prependItems(List<FriendSearchItem> nodes) {
        // Each node goes to index 0, so nodes A, B, C end up as C, B, A ahead of any existing
        // items.
        for (FriendSearchItem node : nodes) {
            activity.results.add(0, node);
        }
    }

    /**
     * Override getCount()
     */
    @Override
    public int getCount() {
        return activity. results.size();
    }

    /**
     * Override getItem()
     */
    @Override
    public Object getItem(int index) {
        return activity.results.get(index);
    }

    /**
     * Override getItemId()
     */
    @Override
    public long getItemId(int index) {
        // The position is the id, so ids shift when items are prepended.
        return index;
    }

    /**
     * Get the View associated with each list item, with ViewHolder pattern
     */
    @Override
    public View getView(int index, View view, ViewGroup parent) {
        final FriendSearchItem node = (FriendSearchItem) activity.results.get(index);
        SearchResultViewHolder holder = null;
        // Only new rows inflate the layout and look up views. Recycled rows reuse the holder from
        // the tag, so every field below must be set on each call.
        if (view == null) {
            // we need to create a new one
            // inflate it from xml
            LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflator.inflate(2130903083, null);
            holder = new SearchResultViewHolder(this);
            holder.avatar = (ImageView) view.findViewById(R.id.headLeftImg);
            holder.nameView = (TextView) view.findViewById(R.id.friend_search_list_view_title);
            holder.districtView = (TextView) view.findViewById(R.id.friend_search_list_view_second_title);
            holder.detailView = (TextView) view.findViewById(R.id.friend_search_list_view_title_comment);
            holder.addButton = (Button) view.findViewById(R.id.friend_search_list_view_right_button);
            holder.statusIcon = (ImageView) view.findViewById(R.id.friend_search_list_view_right_text);
            view.setTag(holder);
        } else {
            // recycle old view
            holder = (SearchResultViewHolder) view.getTag();
        }
        // prepare the data
        holder.avatar.setImageResource(2130838676);
        // The placeholder is set first so a recycled row does not keep the previous user's avatar.
        String url = AppUtils.getHeadUrl(node.mid, node.avatar);
        ImageLoader.getInstance().displayImage(url, holder.avatar, AppConfig.defaultImageOptions, null);
        
        // Set Nick Name
        com.baidu.android.common.util.ApiUtils.setEmojiText(holder.nameView, node.nick);

        // Set Baby Age
        holder.districtView.setText(node.babyAge);
        
        
        // Set District name
        holder.detailView.setText(node.district); 
        
        
        
        // set up the friend status
        if (node.status.equals("1")) {
            // Status "1" shows the status icon in place of the add button.
            holder.addButton.setVisibility(View.GONE);
        	holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(2130837631);
        }
        // Only status "0" shows the add button. A new listener is attached on each bind so it
        // holds this row's node.
        if (node.status.equals("0")) {
            holder.statusIcon.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
            holder.addButton.setOnClickListener(new AddFriendButtonListener(this, node));
        }

        // Statuses 2 and 3 share one icon. A status outside 0 to 3 changes neither view, so a
        // recycled row keeps its previous state.
        if (node.status.equals("2") || node.status.equals("3")) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(2130837630);
            holder.addButton.setVisibility(View.GONE);
        }
        
        // The baby-age text colour follows isBoy. It is set on every bind because rows are
        // recycled.
        if (!node.isBoy) {
            holder.districtView.setTextColor(activity.getResources().getColor(2131165196));
        } else {
            holder.districtView.setTextColor(activity.getResources().getColor(2131165186));
        }
        
        // A click on the rest of the row opens that user's feed.
        view.setOnClickListener(new OpenProfileClickListener(this, node));
        return view;
    }
}
