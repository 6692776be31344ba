/*
 * Adapter over ListingDetail entries for nearby users. Each row shows an avatar, the owner's note
 * as the name, an age from AppUtils.getBabyInfo, and a district name. The district name is looked
 * up in the district database by DatabaseManager on every getView call. Rows are recycled through
 * NearbyViewHolder.
 */
package com.prinezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.constants.AreaLevel;
import com.prinezo.constants.Permission;
import com.prinezo.database.DatabaseManager;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.ListingDetail;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;

import java.util.List;

/**
 * The Adapter for displaying the nearby users.
 */
public final class NearbyFriendAdapter extends BaseAdapter {
    
    /**
     * Constructor
     */
    public NearbyFriendAdapter(Context context, List friends) {
        this.context = context;
        // The list is kept by reference, so changes to it show after the next refresh.
        this.friends = friends;
    }

    /**
     * Override getCount()
     */
    @Override
    public final int getCount() {
        return friends.size();
    }

    /**
     * Override getItem()
     */
    @Override
    public final Object getItem(int index) {
        return friends.get(index);
    }

    /**
     * Override getItemId()
     */
    @Override
    public final long getItemId(int index) {
        return index;
    }

    /**
     * Get the View associated with each list item, with ViewHolder pattern
     */
    @Override
    public final View getView(int index, View view, ViewGroup group) {
        ListingDetail info = (ListingDetail) friends.get(index);
        NearbyViewHolder holder = null;
        if (view == null) {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            LayoutInflater inflator = (LayoutInflater) context.getSystemService("layout_inflater");
            // The byte argument only selects the package-visible constructor.
            holder = new NearbyViewHolder(this, (byte) 0);
            view = inflator.inflate(2130903101, null);
            holder.avatar = (ImageView) view.findViewById(R.id.headLeftImg);
            holder.nameText = (TextView) view.findViewById(R.id.nearByListTxt1);
            holder.ageText = (TextView) view.findViewById(R.id.nearByListTxt2);
            holder.districtText = (TextView) view.findViewById(R.id.title);
            view.setTag(holder);
        } else {
            holder = (NearbyViewHolder) view.getTag();
        }
        
        // The default image is set first so a recycled row does not keep the previous user's
        // avatar when the new owner has no tag.
        holder.avatar.setImageResource(2130837555);
        // A null or blank tag such as " " leaves the default image.
        if (info.getOwner().getTag() != null && info.getOwner().getTag().trim().length() > 0) {
            String url = AppUtils.getHeadUrl(info.getOwner().getLabel(), info.getOwner().getTag());
            ImageLoader.getInstance().displayImage(url, holder.avatar, DisplayOption.ROUNDED_CORNER, false);
        }
        
        // Set User Nick Name
        holder.nameText.setText(info.getOwner().getNote());
        
        // Set Baby Age
        String baby[] = AppUtils.getBabyInfo(info.getCategory());
        // getBabyInfo must return at least two elements; the second is shown as the age.
        holder.ageText.setText(baby[1]);
        
        // Set District Name
        info.getDescription();
        // The query result is cast to String and must not be null for the split below.
        String districtNames = (String) new DatabaseManager(context).execute(Permission.District_Names_Read, "/data/data/com.prinezo/databases/mmb_district.db", 
                        false, null, info.getDescription(), AreaLevel.DISTRICT);
        // Only the first comma-separated part is shown. For example, "A,B,C" shows "A", and a
        // string with no comma shows whole.
        String[] names = districtNames.split(",");
        holder.districtText.setText(names[0]);
        return view;
    }

    private List friends;
    private Context context;
    
}
