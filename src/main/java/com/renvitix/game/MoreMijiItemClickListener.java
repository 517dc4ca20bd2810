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
	private More_Miji mainActivity;

	MoreMijiItemClickListener(More_Miji act) {
		mainActivity = act;
	}

	/**
	 * Position is 0-based, so position 0 opens "more/1.html" with the title titleArray[0].
	 */
	public final void onItemClick(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		String str = "more/" + (paramInt + 1) + ".html";
		Intent intent = new Intent();
		intent.setClass(mainActivity, Page.class);
		Bundle bundle = new Bundle();
		bundle.putString("currentStr", str);
		// Needs titleArray to be package-visible, and as long as the list.
		bundle.putString("title", mainActivity.titleArray[paramInt]);
		intent.putExtras(bundle);
		mainActivity.startActivity(intent);
	}
}
