/*
 * Shows the app's main menu of eight titled rows, each with a left icon and a fixed right-arrow
 * icon. startMode turns a row index into either a dedicated mode screen or a Page showing a
 * bundled HTML file. onCreate starts the MiApi ad SDK, sets up the popup ad before the list is
 * built and shows it afterwards. openAppDownload opens the SDK's offer list.
 */
package com.renvitix.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.renvitix.qamd.MiApiConnect;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity {

	/**
	 * Row titles. Index i here, icons[i] and the argument to startMode all refer to the same row,
	 * so the three must stay in the same order; the loop in onCreate reads exactly eight of each.
	 */
	private String[] titles = { "冒险模式", "迷你游戏", "解谜模式", "生存模式", "无尽版打法",
			"无限阳光", "快速赚钱", "更多秘籍" };
	private int[] icons = { R.drawable.main_list1, R.drawable.main_list2,
			R.drawable.main_list3, R.drawable.main_list4, R.drawable.main_list5,
			R.drawable.main_list6, R.drawable.main_list7, R.drawable.main_list8 };

	public final void startMode(int arg) {
		Intent intent = new Intent();
		// Rows 0–4 and 7 open their own activity. Rows 5 and 6 reuse Page with an HTML path and a
		// title, the same two extras the mode screens pass.
		if (arg == 0)
			intent.setClass(MainActivity.this, Mode_Adventure.class);
		else if (arg == 1)
			intent.setClass(MainActivity.this, Mode_Game.class);
		else if (arg == 2)
			intent.setClass(MainActivity.this, Mode_Puzzle.class);
		else if (arg == 3)
			intent.setClass(MainActivity.this, Mode_Survival.class);
		else if (arg == 4)
			intent.setClass(MainActivity.this, Mode_Wujin.class);
		else if (arg == 5) {
			intent.setClass(MainActivity.this, Page.class);
			Bundle bundle = new Bundle();
			bundle.putString("currentStr", "more/1.html");
			bundle.putString("title", "无限阳光");
			intent.putExtras(bundle);
		} else if (arg == 6) {
			intent.setClass(MainActivity.this, Page.class);
			Bundle bundle = new Bundle();
			bundle.putString("currentStr", "more/2.html");
			bundle.putString("title", "快速赚钱");
			intent.putExtras(bundle);
		} else if (arg == 7) {
			intent.setClass(MainActivity.this, More_Miji.class);
		}
		startActivity(intent);
	}
	
	
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		String appkey = "YOUR_APP_KEY";  //Your APPKEY 
		String secret = "YOUR_APP_SECRET";  //Your SECRET
		
		// Connect MiAPI Server
		MiApiConnect.ConnectMiApi(this,appkey,secret);
	
		MiApiConnect.getMiapiConnectInstance(this).initPopAd(this);
		ListView listview = (ListView) findViewById(R.id.main_listview);

		ArrayList<HashMap<String, Object>> listitem = new ArrayList<HashMap<String, Object>>();
		// Each map's keys match the adapter's from-array below, which binds them by position to
		// the three view ids in R.layout.main_listview.
		for (int i = 0; i < 8; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", icons[i]);
			map.put("ItemTitle", titles[i]);
			map.put("ItemTitleIcon", R.drawable.main_listview_righticon);
			listitem.add(map);
		}

		SimpleAdapter listitemadapter = new SimpleAdapter(this, listitem,
				R.layout.main_listview, new String[] { "ItemImage",
						"ItemTitle", "ItemTitleIcon" }, new int[] {
						R.id.main_listview_lefticon,
						R.id.main_listview_itemtxt,
						R.id.main_listview_righticon });

		listview.setAdapter(listitemadapter);
		listview.setOnItemClickListener(new MainGridClickListener(this));
		MiApiConnect.getMiapiConnectInstance(this).showPopUpAd(this);
	}
	
	// Open Offer List
	public void openAppDownload(View view) {
		
		MiApiConnect.getMiapiConnectInstance().showOffers();
	}

}
