/*
 * Supplies GridView cells from a title list and a Bitmap list of matching order. The cell count
 * comes from titles alone. getView inflates mode_puzzle_gridview only for a fresh cell, keeps its
 * text and image views in a PuzzleViewHolder tag, and on every call writes the entry at the given
 * position into them.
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
 * Mode_Puzzle中的GridView适配器
 * 
 */

final class PuzzleGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList titles;
	/**
	 * Indexed by the same position as titles, so it must be at least as long.
	 */
	private ArrayList images;

	public PuzzleGridAdapter(Mode_Puzzle mp, LayoutInflater inflater,
			ArrayList titles, ArrayList images) {
		this.inflater = inflater;
		this.titles = titles;
		this.images = images;
	}

	public final int getCount() {
		return titles.size();
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		PuzzleViewHolder holder = null;

		// A null convertView means no recycled cell exists yet, so the layout is inflated and its
		// holder attached.
		if (convertView == null) {
			convertView = this.inflater
					.inflate(R.layout.mode_puzzle_gridview, null);
			holder = new PuzzleViewHolder(this);
			holder.title = ((TextView) convertView
					.findViewById(R.id.mode_puzzle_gridview_itemtxt));
			holder.image = ((ImageView) convertView
					.findViewById(R.id.mode_puzzle_gridview_itemimage));
			convertView.setTag(holder);
		} else {
			holder = (PuzzleViewHolder) convertView.getTag();
		}

		holder.title.setText((CharSequence) this.titles.get(position));
		holder.image.setImageBitmap((Bitmap) this.images.get(position));

		return convertView;
	}
}
