/*
 * Lists thirteen titles, each beside the same icon, and hands taps to MoreMijiItemClickListener,
 * which looks up the title by position.
 */
package com.renvitix.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 更多界面的秘籍功能
 * 
 */

public class More_Miji extends Activity {

	/**
	 * Package-private so the click listener can read the tapped row's title; its order fixes which
	 * page each row opens.
	 */
	String[] titleArray = { "无限阳光", "快速赚钱", "游戏特效开启秘籍", "各种僵尸的弱点",
			"雪人僵尸出现的位置", "游戏修改器下载地址", "安卓版植物大战僵尸下载地址", "坚果包扎术怎么用",
			"无尽版战术总结", "最节省的办法消灭巨人僵尸", "最终BOSS战小技巧", "生存模式200关通关秘籍",
			"敲罐子无尽版心得体会" };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		ListView lv = (ListView) findViewById(R.id.more_listview);

		ArrayList list = new ArrayList();
		// The bound 13 equals titleArray's length.
		for (int i = 0; i < 13; i++) {
			HashMap map = new HashMap();
			map.put("ItemImage", R.drawable.more_listicon);
			map.put("ItemTitle", titleArray[i]);
			list.add(map);
		}

		// Binds each map's ItemImage and ItemTitle values to the icon and title views, pairing
		// keys with ids by array order.
		SimpleAdapter adapter = new SimpleAdapter(this, list,
				R.layout.more_listview, new String[] { "ItemImage", "ItemTitle" },
				new int[] { R.id.more_listicon, R.id.more_listtitle });

		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new MoreMijiItemClickListener(this));
	}
}
