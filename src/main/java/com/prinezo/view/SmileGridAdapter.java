/*
 * Serves a raw list of Ballot objects to a grid: count and items come straight from the list, ids
 * are the positions, and each cell is a vertical LinearLayout holding the avatar above the smile
 * icon.
 */
package com.prinezo.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Badge;
import com.prinezo.feed.Ballot;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;

import java.util.List;

/**
 * Grid of who smiled at a feed: each cell shows the voter's avatar over the small icon of the
 * smile picked (Ballot count 1..6 → SmileButton.smileIconsAlt[count - 1]). The button argument is
 * not kept.
 */
final class SmileGridAdapter extends BaseAdapter {
	private final Context context;
	private final List ballots;

	SmileGridAdapter(SmileButton button, Context context, List ballots) {
		this.context = context;
		this.ballots = ballots;
	}

	@Override
	public int getCount() {
		return ballots.size();
	}

	@Override
	public Object getItem(int position) {
		return ballots.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call builds a new cell; a non-Ballot element throws
		// ClassCastException here.
		Ballot ballot = (Ballot) ballots.get(position);
		Badge owner = ballot.getOwner();
		LinearLayout cell = new LinearLayout(context);
		cell.setOrientation(LinearLayout.VERTICAL);
		ImageView avatar = new ImageView(context);
		ImageView smile = new ImageView(context);
		// The count is a 1-based index: count 3 picks smileIconsAlt[2], while count 0 gives index
		// -1 and throws.
		smile.setImageResource(SmileButton.smileIconsAlt[ballot.getCount() - 1]);
		// The 40 by 40 size is in pixels, not density-independent units.
		cell.addView(avatar, new LinearLayout.LayoutParams(40, 40));
		cell.addView(smile);
		ImageLoader.getInstance().displayImage(AppUtils.getHeadUrl(owner.getLabel(), owner.getTag()),
				avatar, DisplayOption.ROUNDED_CORNER, false);
		return cell;
	}
}
