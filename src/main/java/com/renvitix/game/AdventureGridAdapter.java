/*
 * Feeds a GridView from two parallel lists, titles and Bitmaps, where index i of each fills cell
 * i. The grid takes its cell count from getCount, then calls getView for each visible cell.
 * getView inflates a cell once, caches its two child views in an AdventureViewHolder kept as the
 * view's tag, and on reuse only rebinds text and image.
 */
package com.renvitix.game;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Mode_Adventure中的GridView适配器
 * 
 */

final class AdventureGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList titles;
	/**
	 * Must hold at least as many Bitmaps as titles has entries, because the count comes from
	 * titles while getView indexes both lists.
	 */
	private ArrayList images;

	public AdventureGridAdapter(Mode_Adventure ma, LayoutInflater inflater,
			ArrayList titles, ArrayList images) {
		this.inflater = inflater;
		this.titles = titles;
		this.images = images;
	}

	public final int getCount() {
		return titles.size();
	}

	/**
	 * Returns the position itself rather than the data, so callers get an Integer and not a title.
	 */
	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		AdventureViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mode_adventure_gridview,
					null);
			holder = new AdventureViewHolder(this);
			holder.title = ((TextView) convertView
					.findViewById(R.id.mode_adventure_gridview_itemtxt));
			holder.image = ((ImageView) convertView
					.findViewById(R.id.mode_adventure_gridview_itemimage));
			convertView.setTag(holder);
		} else
			holder = (AdventureViewHolder) convertView.getTag();

		holder.title.setText((CharSequence) titles.get(position));
		holder.image.setImageBitmap((Bitmap) images.get(position));

		return convertView;
	}
}
