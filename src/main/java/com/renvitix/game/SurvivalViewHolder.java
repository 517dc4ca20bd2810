/*
 * Stores a survival grid cell's views so SurvivalGridAdapter can rebind them without findViewById.
 */
package com.renvitix.game;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * SurvivalGridAdapter中的SurvivalViewHolder
 * 
 */

final class SurvivalViewHolder {
	TextView title;
	ImageView image;

	SurvivalViewHolder(SurvivalGridAdapter adapter) {
	}
}
