/*
 * Lists 50 adventure levels in a grid, ten per chapter across five chapters, and opens Page for a
 * tapped level with that level's HTML path and name. onCreate loads the titles and one thumbnail
 * per chapter into two parallel lists for AdventureGridAdapter. onItemClick turns the grid
 * position back into chapter and level numbers.
 */
package com.renvitix.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class Mode_Adventure extends Activity implements
		AdapterView.OnItemClickListener {

	private LayoutInflater inflater;
	private GridView gridView;

	private ArrayList titleList, imageList;

	private String[] levelNames = { "关卡1-1", "关卡1-2", "关卡1-3", "关卡1-4",
			"关卡1-5", "关卡1-6", "关卡1-7", "关卡1-8", "关卡1-9", "关卡1-10",
			"关卡2-1", "关卡2-2", "关卡2-3", "关卡2-4", "关卡2-5", "关卡2-6",
			"关卡2-7", "关卡2-8", "关卡2-9", "关卡2-10", "关卡3-1", "关卡3-2",
			"关卡3-3", "关卡3-4", "关卡3-5", "关卡3-6", "关卡3-7", "关卡3-8",
			"关卡3-9", "关卡3-10", "关卡4-1", "关卡4-2", "关卡4-3", "关卡4-4",
			"关卡4-5", "关卡4-6", "关卡4-7", "关卡4-8", "关卡4-9", "关卡4-10",
			"关卡5-1", "关卡5-2", "关卡5-3", "关卡5-4", "关卡5-5", "关卡5-6",
			"关卡5-7", "关卡5-8", "关卡5-9", "关卡5-10" };
	/**
	 * One decoded bitmap per chapter. imageList holds each one ten times in a row, so grid
	 * position p shows thumbnails[p / 10], and ten cells share one Bitmap object.
	 */
	private Bitmap[] thumbnails = new Bitmap[5];
	private int[] thumbnailIds = { R.drawable.main_list5, R.drawable.main_list3,
			R.drawable.main_list7, R.drawable.mode_adventure_guanka4,
			R.drawable.mode_adventure_guanka5 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mode_adventure);

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		titleList = new ArrayList();
		for (int i = 0; i < 50; i++)
			titleList.add(levelNames[i]);
		for (int i = 0; i < 5; i++)
			thumbnails[i] = BitmapFactory.decodeResource(getResources(),
					thumbnailIds[i]);
		imageList = new ArrayList();
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 10; j++)
				imageList.add(thumbnails[i]);

		gridView = (GridView) findViewById(R.id.mode_adventure_gridview);
		gridView.setAdapter(new AdventureGridAdapter(this, inflater, titleList,
				imageList));
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int order, long id) {

		// Maps the zero-based position to chapter-level. Position 0 gives Temp 1, a 1, b 1, so
		// 1-1. Position 9 gives Temp 10, a 2, b 0, which is corrected to 1-10. Position 49 gives
		// 5-10.
		int Temp = order + 1;
		int a = Temp / 10 + 1;
		int b = Temp % 10;
		if (b == 0) {
			a--;
			b = 10;
		}
		String currentStr = "adventure/" + a + "-" + b + ".html";
		Intent intent = new Intent();
		intent.setClass(this, Page.class);
		Bundle bundle = new Bundle();
		bundle.putString("currentStr", currentStr);
		// levelNames is indexed by the raw position, so the page title matches the name shown in
		// that cell.
		bundle.putString("title", levelNames[order]);
		intent.putExtras(bundle);
		this.startActivity(intent);
	}
}
