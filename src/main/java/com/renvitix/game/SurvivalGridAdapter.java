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
 * Mode_Survival中的GridView适配器
 * 
 */

final class SurvivalGridAdapter extends BaseAdapter {
	/**
	 * Kept by reference, not copied; titles decides the cell count.
	 */
	private ArrayList titles;
	private ArrayList images;
	private LayoutInflater inflater;

	public SurvivalGridAdapter(Mode_Survival sur, LayoutInflater inflater,
			ArrayList titles, ArrayList images) {
		this.inflater = inflater;
		this.titles = titles;
		this.images = images;
	}

	/**
	 * images must hold at least as many entries as titles, or getView throws.
	 */
	public final int getCount() {
		return this.titles.size();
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
		SurvivalViewHolder hvavatarHolder = null;
		// A fresh cell is inflated only when no recycled view is given; the holder in its tag
		// saves later lookups.
		if (paramView == null) {
			paramView = inflater.inflate(R.layout.mode_survival_gridview, null);
			hvavatarHolder = new SurvivalViewHolder(this);
			hvavatarHolder.title = ((TextView) paramView
					.findViewById(R.id.mode_survival_gridview_itemtxt));
			hvavatarHolder.image = ((ImageView) paramView
					.findViewById(R.id.mode_survival_gridview_itemimage));

			paramView.setTag(hvavatarHolder);
		} else {
			// A recycled view always carries a holder of this type, set when it was inflated.
			hvavatarHolder = (SurvivalViewHolder) paramView.getTag();
		}

		hvavatarHolder.title.setText((CharSequence) titles.get(paramInt));
		hvavatarHolder.image.setImageBitmap((Bitmap) this.images.get(paramInt));

		return paramView;
	}
}
