/*
 * Caches a WujinGridAdapter cell's title and image views for reuse.
 */
package com.renvitix.game;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 无尽模式中的WujinViewHolder
 * 
 */

final class WujinViewHolder {
	TextView title;
	ImageView image;

	WujinViewHolder(WujinGridAdapter adapter) {
	}
}
