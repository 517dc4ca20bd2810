/*
 * Shows eleven survival stages in a grid, each with its own thumbnail. Tapping a stage opens Page
 * with survival/N.html, where N is the one-based position, plus the stage's title. onCreate fills
 * parallel title and bitmap lists for SurvivalGridAdapter, and clicks come back to this activity.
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

public class Mode_Survival extends Activity implements AdapterView.OnItemClickListener{

	private LayoutInflater inflater;
    private GridView gridView;
    
    private ArrayList titleList,imageList;
    
    /**
     * Eleven titles, indexed in step with thumbnailIds and the grid positions. onItemClick reads
     * titles[order], so the order here sets which page each cell opens.
     */
    private String[] titles={"白天","黑夜","泳池","浓雾","屋顶","白天困难","黑夜困难","泳池困难","浓雾困难","屋顶困难","泳池无尽版"};
    private int[] thumbnailIds={ 
    		R.drawable.mode_survival_grid1,
    		R.drawable.mode_survival_grid2,
    		R.drawable.mode_survival_grid3,
    		R.drawable.mode_survival_grid4,
    		R.drawable.mode_survival_grid5,
    		R.drawable.mode_survival_grid6,
    		R.drawable.mode_survival_grid7,
    		R.drawable.mode_survival_grid8,
    		R.drawable.mode_survival_grid9,
    		R.drawable.mode_survival_grid10,
    		R.drawable.mode_survival_grid11};
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mode_survival);  
		
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);		
		
		titleList=new ArrayList();
		imageList=new ArrayList();				
		// The bound 11 must match both arrays. The last position, 10, opens survival/11.html.
		for(int i=0;i<11;i++){
			titleList.add(titles[i]);
			imageList.add(BitmapFactory.decodeResource(getResources(), thumbnailIds[i]));
		}
				
        gridView = (GridView) findViewById(R.id.mode_survival_gridview);
        gridView.setAdapter(new SurvivalGridAdapter(this, inflater, titleList, imageList)); 	
        gridView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view,int order, long id) {
		
		String currentStr="survival/"+(order+1)+".html";
    	Intent intent=new Intent();
    	intent.setClass(this, Page.class);
    	Bundle bundle=new Bundle();
    	bundle.putString("currentStr", currentStr);
    	bundle.putString("title",  titles[order]);
    	intent.putExtras(bundle);
    	this.startActivity(intent);
	}
}
