/*
 * Shows twenty puzzle entries in a grid and opens Page for a tapped entry with puzzle/N.html,
 * where N is the one-based position, plus the entry's title. onCreate builds parallel title and
 * bitmap lists for PuzzleGridAdapter. The activity answers clicks itself and reads the title by
 * the clicked position.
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

public class Mode_Puzzle extends Activity implements AdapterView.OnItemClickListener{

	private LayoutInflater inflater;
    private GridView gridView;
    
    private ArrayList titleList,imageList;
    
    private String[] titles={
    		"破罐者",
    		"全部留下",
    		"第三个罐子",
    		"连锁反应",
    		"M的意思是金属",
    		"胆怯的制陶工",
    		"变戏法",
    		"另一个连锁反应",
    		"罐子王牌",
    		"无尽的试炼",
    		"我是僵尸",
    		"我也是僵尸",
    		"你能铲了它么",
    		"完全傻了",
    		"\u6b7b\u4ea1\u98de\u8247",
    		"\u6211\u70c2\u4e86",
    		"僵尸摇摆",
    		"三连击",
    		"你所有的大脑都是我的",
    		"我是僵尸无尽版"};
    /**
     * Many entries share a drawable, and entry 7 borrows one from the mini-game set. The array
     * still needs one id per title, because onCreate indexes it alongside titles.
     */
    private int[] thumbnailIds={ 
    		R.drawable.mode_puzzle_grid1,
    		R.drawable.mode_puzzle_grid1,
    		R.drawable.mode_puzzle_grid1,
    		R.drawable.mode_puzzle_grid1,
    		R.drawable.mode_puzzle_grid1,
    		R.drawable.mode_puzzle_grid1,
    		R.drawable.mode_game_grid7,
    		R.drawable.mode_puzzle_grid1,
    		R.drawable.mode_puzzle_grid1,
    		R.drawable.mode_puzzle_grid10,
    		R.drawable.mode_puzzle_grid11,
    		R.drawable.mode_puzzle_grid11,
    		R.drawable.mode_puzzle_grid11,
    		R.drawable.mode_puzzle_grid11,
    		R.drawable.mode_puzzle_grid11,
    		R.drawable.mode_puzzle_grid11,
    		R.drawable.mode_puzzle_grid11,
    		R.drawable.mode_puzzle_grid11,
    		R.drawable.mode_puzzle_grid11,
    		R.drawable.mode_puzzle_grid20};
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mode_puzzle);  
		
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		
		titleList=new ArrayList();
		imageList=new ArrayList();
		// decodeResource runs once per entry, so a repeated id yields a separate bitmap for each
		// cell that uses it. The bound 20 must stay within both arrays.
		for(int i=0;i<20;i++){
			titleList.add(titles[i]);
			imageList.add(BitmapFactory.decodeResource(getResources(), thumbnailIds[i]));
		}
		
        gridView = (GridView) findViewById(R.id.mode_puzzle_gridview);
        gridView.setAdapter(new PuzzleGridAdapter(this, inflater, titleList, imageList)); 	
        gridView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view,int order, long id) {
		
		// Position 0 opens puzzle/1.html and position 19 opens puzzle/20.html.
		String currentStr="puzzle/"+(order+1)+".html";
    	Intent intent=new Intent();
    	intent.setClass(this, Page.class);
    	Bundle bundle=new Bundle();
    	bundle.putString("currentStr", currentStr);
    	bundle.putString("title",  titles[order]);
    	intent.putExtras(bundle);
    	this.startActivity(intent);
	}
}
