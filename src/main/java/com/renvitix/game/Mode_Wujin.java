/*
 * Shows a grid of fifteen titled images and opens a local HTML page for the one tapped. onCreate
 * pairs titleArray[i] with the bitmap decoded from gridImageIds[i] in two lists, hands them to a
 * WujinGridAdapter, and registers this activity as click listener. onItemClick turns the
 * zero-based position into a one-based asset path and sends it with the title to Page as Intent
 * extras.
 */
package com.renvitix.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * 无尽模式界面功能
 * 
 */

public class Mode_Wujin extends Activity implements OnItemClickListener {

	private LayoutInflater inflater;
	private GridView gridView;
	private ArrayList titleList;
	private ArrayList bitmapList;

	/**
	 * Order matters: entry i is both the caption of cell i and the heading of page i+1, so it must
	 * stay aligned with gridImageIds.
	 */
	private String[] titleArray = { "单边底线十炮阵", "八炮流梯子阵", "6炮流阵", "燃烧的十字阵",
			"无冰瓜20炮阵", "无阳光8炮开局", "超前置14炮阵", "10炮进阶阵", "1000轮心得", "手速极限20炮阵",
			"无炮阵1000关", "教你养海豚", "后置式10炮阵", "匪夷6炮阵", "9炮无懈可击" };

	private int[] gridImageIds = new int[] { R.drawable.wujin_grid1,
			R.drawable.wujin_grid2, R.drawable.wujin_grid3,
			R.drawable.wujin_grid4, R.drawable.wujin_grid5,
			R.drawable.wujin_grid6, R.drawable.wujin_grid7,
			R.drawable.wujin_grid8, R.drawable.wujin_grid9,
			R.drawable.wujin_grid10, R.drawable.wujin_grid11,
			R.drawable.wujin_grid12, R.drawable.wujin_grid13,
			R.drawable.wujin_grid14, R.drawable.wujin_grid15 };

	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mode_wujin);

		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		titleList = new ArrayList();
		bitmapList = new ArrayList();

		// The bound 15 matches the length of both arrays; adding an entry means raising it as
		// well.
		for (int i = 0; i < 15; i++) {
			titleList.add(titleArray[i]);
			bitmapList.add(BitmapFactory.decodeResource(getResources(),
					gridImageIds[i]));
		}

		gridView = (GridView) findViewById(R.id.wujin_gridview);
		gridView.setAdapter(new WujinGridAdapter(Mode_Wujin.this, inflater,
				titleList, bitmapList));

		gridView.setOnItemClickListener(this);
	}

	public void onItemClick(final AdapterView parent,
			final View view, final int position, final long id) {
		// Position 2 yields wujin/3.html, which Page loads from the app's assets.
		String str = "wujin/" + (position + 1) + ".html";
		Intent intent = new Intent();
		intent.setClass(this, Page.class);
		Bundle bundle = new Bundle();
		bundle.putString("currentStr", str);
		bundle.putString("title", titleArray[position]);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
