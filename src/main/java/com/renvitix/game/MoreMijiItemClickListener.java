/*
 * Opens Page for a tapped row of the More_Miji list, passing the asset path and the row's title as
 * extras currentStr and title.
 */
package com.renvitix.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * More_Miji中的点击事件
 * 
 */

final class MoreMijiItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	private More_Miji moreMiji;

	MoreMijiItemClickListener(More_Miji act) {
		moreMiji = act;
	}

	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// Row 0 maps to more/1.html, so the page files are numbered from one.
		String str = "more/" + (position + 1) + ".html";
		Intent intent = new Intent();
		intent.setClass(moreMiji, Page.class);
		Bundle bundle = new Bundle();
		bundle.putString("currentStr", str);
		// Relies on list rows matching titleArray indices one to one.
		bundle.putString("title", moreMiji.titleArray[position]);
		intent.putExtras(bundle);
		moreMiji.startActivity(intent);
	}
}
