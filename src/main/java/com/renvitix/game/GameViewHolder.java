/*
 * Caches the two child views of a cell built by GameGridAdapter, avoiding a lookup on each rebind.
 */
package com.renvitix.game;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * GameGridAdapter中的GameViewHolder
 * 
 */

final class GameViewHolder {
	TextView title;
	ImageView image;

	GameViewHolder(GameGridAdapter adapter) {
	}
}
