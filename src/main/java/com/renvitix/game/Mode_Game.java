/*
 * Shows twenty mini-game entries in a grid, each with its own title and thumbnail. Tapping an
 * entry opens Page with the path game/N.html, where N is the one-based position, plus the entry's
 * title. onCreate fills parallel title and bitmap lists from the two arrays and hands them to
 * GameGridAdapter. The activity handles clicks itself.
 */
package com.renvitix.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class Mode_Game extends Activity implements AdapterView.OnItemClickListener{

	private LayoutInflater inflater;
    private GridView gridView;
    
    private ArrayList titleList,imageList;
    
    /**
     * Indexed in step with thumbnailIds and the grid position. onItemClick reads titles[order]
     * directly, so each list index must match this array.
     */
    private String[] titles={
    		"植物僵尸",
    		"坚果保龄球",
    		"老虎机",
    		"雨中种植物",
    		"宝石迷阵",
    		"隐形食脑者",
    		"看星星",
    		"僵尸水族馆",
    		"宝石迷阵转转看",
    		"小僵尸大麻烦",
    		"保护传送门",
    		"你看他们像柱子",
    		"雪橇区",
    		"僵尸快跑",
    		"\u6376\u50f5\u5c38",
    		"谁笑到最后",
    		"植物僵尸2",
    		"坚果保龄球2",
    		"跳跳舞会",
    		"僵尸博士的复仇"};
    private int[] thumbnailIds={ 
    		R.drawable.mode_game_grid1,
    		R.drawable.mode_game_grid2,
    		R.drawable.mode_game_grid3,
    		R.drawable.mode_game_grid4,
    		R.drawable.mode_game_grid5,
    		R.drawable.mode_game_grid6,
    		R.drawable.mode_game_grid7,
    		R.drawable.mode_game_grid8,
    		R.drawable.mode_game_grid9,
    		R.drawable.mode_game_grid10,
    		R.drawable.mode_game_grid11,
    		R.drawable.mode_game_grid12,
    		R.drawable.mode_game_grid13,
    		R.drawable.mode_game_grid14,
    		R.drawable.mode_game_grid15,
    		R.drawable.mode_game_grid16,
    		R.drawable.mode_game_grid17,
    		R.drawable.mode_game_grid18,
    		R.drawable.mode_game_grid19,
    		R.drawable.mode_game_grid20 };
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mode_game);  
		
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		
		titleList=new ArrayList();
		imageList=new ArrayList();
		// The bound 20 must not exceed either array's length. Every image is decoded here up
		// front, not when its cell is drawn.
		for(int i=0;i<20;i++){
			titleList.add(titles[i]);
			imageList.add(BitmapFactory.decodeResource(getResources(), thumbnailIds[i]));
		}
		
        gridView = (GridView) findViewById(R.id.mode_game_gridview);
        gridView.setAdapter(new GameGridAdapter(this,inflater,titleList,imageList)); 	
        gridView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view,int order, long id) {
		
		// Position 0 opens game/1.html and position 19 opens game/20.html.
		String currentStr="game/"+(order+1)+".html";
    	Intent intent=new Intent();
    	intent.setClass(this, Page.class);
    	Bundle bundle=new Bundle();
    	bundle.putString("currentStr", currentStr);
    	bundle.putString("title",  titles[order]);
    	intent.putExtras(bundle);
    	this.startActivity(intent);
	}
}
