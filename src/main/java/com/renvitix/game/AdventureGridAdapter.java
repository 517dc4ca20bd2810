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
	/**
	 * Kept by reference, not copied; titles decides the cell count.
	 */
	private ArrayList titles;
	private ArrayList images;

	public AdventureGridAdapter(Mode_Adventure ma, LayoutInflater inflater,
			ArrayList titles, ArrayList images) {
		this.inflater = inflater;
		this.titles = titles;
		this.images = images;
	}

	/**
	 * images must hold at least as many entries as titles, or getView throws.
	 */
	public final int getCount() {
		return titles.size();
	}

	/**
	 * Returns the position itself, not the title or bitmap.
	 */
	public final Object getItem(int paramInt) {
		return paramInt;
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		AdventureViewHolder hvavatarHolder = null;

		// A fresh cell is inflated only when no recycled view is given; the holder in its tag
		// saves later lookups.
		if (paramView == null) {
			paramView = inflater.inflate(R.layout.mode_adventure_gridview,
					null);
			hvavatarHolder = new AdventureViewHolder(this);
			hvavatarHolder.title = ((TextView) paramView
					.findViewById(R.id.mode_adventure_gridview_itemtxt));
			hvavatarHolder.image = ((ImageView) paramView
					.findViewById(R.id.mode_adventure_gridview_itemimage));
			paramView.setTag(hvavatarHolder);
		} else
			hvavatarHolder = (AdventureViewHolder) paramView.getTag();

		hvavatarHolder.title.setText((CharSequence) titles.get(paramInt));
		hvavatarHolder.image.setImageBitmap((Bitmap) images.get(paramInt));

		return paramView;
	}
}
