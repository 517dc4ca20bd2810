/*
 * Forwards each tap on a grid item to MainActivity.startMode with the tapped item's zero-based
 * position; the row id and view are ignored.
 */
package com.renvitix.game;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * MainActivity中的点击事件
 * 
 */

final class MainGridClickListener implements OnItemClickListener {
	private MainActivity mainActivity;

	MainGridClickListener(MainActivity act) {
		this.mainActivity = act;
	}

	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		mainActivity.startMode(position);
	}
}
