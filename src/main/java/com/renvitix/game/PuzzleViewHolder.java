/*
 * Keeps a PuzzleGridAdapter cell's title and image views so rebinding needs no view lookups.
 */
package com.renvitix.game;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * PuzzleGridAdapter中的PuzzleViewHolder
 * 
 */

final class PuzzleViewHolder {
	TextView title;
	ImageView image;

	PuzzleViewHolder(PuzzleGridAdapter adapter) {
	}
}
