/*
 * Holds one grid cell's title and image views so a reused cell skips repeated findViewById
 * lookups.
 */
package com.renvitix.game;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * AdventureGridAdapter中的AdventureViewHolder
 * 
 */

final class AdventureViewHolder {
	TextView title;
	ImageView image;

	AdventureViewHolder(AdventureGridAdapter adapter) {
	}
}
