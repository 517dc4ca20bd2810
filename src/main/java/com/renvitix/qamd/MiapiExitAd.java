/*
 * Shows a popup ad dialog whose picture rotates through a JSON array of ads kept in shared
 * preferences. Pictures are cached as files under a miapi directory. showAd picks an ad through
 * PopUpRotation starting from a stored index and shows its picture if it is already on disk. It
 * schedules DownloadPic fetches for that picture when it is missing and for the next two picks
 * ahead. It then posts the dialog's display to a Handler and stores the next index.
 */
package com.renvitix.qamd;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvitix.game.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiapiExitAd extends Dialog
{

	Context mctx;
	private RelativeLayout container;
	private ImageView mimage1;

	@SuppressWarnings("deprecation")
	public MiapiExitAd(Context context)
	{

		super(context);
		this.mctx = context;
		container = new RelativeLayout(mctx);
		mimage1 = new ImageView(mctx);
		btn1 = new Button(mctx);
		btn2 = new Button(mctx);
		btn3 = new Button(mctx);
		popUpAdURLParams = MiApiConnect.displayAdURLParams;
		// Uses the same storage-root rule as getBitmapFromLocal: external storage when it is mounted,
		// otherwise the app's internal files directory.
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED))
		{
			filesavepath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		}
		else
		{
			filesavepath = mctx.getFilesDir().getPath();
		}
	}

	private Button btn1;
	private Button btn2;
	private Button btn3;

public void showAd(Context context,
			final MIAPIExitListener mu)
	{
		mctx = context;
		if (container != null)
		{

			container.removeAllViews();
			container = new RelativeLayout(mctx);
		}
		else
		{
			container = new RelativeLayout(mctx);
		}

		RelativeLayout.LayoutParams pic_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		DisplayMetrics dm = mctx.getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		// Swaps the values so width is always the shorter side. For example, 1280 by 720 becomes
		// width 720 and height 1280, which gives lp a size of 504 by 896.
		if (screenWidth > screenHeight)
		{
			int temp = screenWidth;
			screenWidth = screenHeight;
			screenHeight = temp;
		}

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				screenWidth * 7 / 10, screenHeight * 7 / 10);

		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(400,
				400);

		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp1);
		lp2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mimage1.setImageResource(R.drawable.icon);

		// The ad array and the rotation index live in two separate preference stores. When no
		// array is stored, the image keeps the icon set above and showas stays 0.
		String jsonarr = new PrefStore(mctx, "qupoptuarray").getValue("previousarr");
		PrefStore prev = new PrefStore(mctx, "qupoptu");
		int previous = prev.getInt("previous");
		int showas = 0;
		if(jsonarr != null){

		JSONArray popup_ads;
		String picture_url = null;
		try
			{
				popup_ads = new JSONArray(jsonarr);
			
				// Wraps a stale index back into range with a single subtraction; with three ads, a
				// stored 3 becomes 0.
				if(previous>=popup_ads.length())
					previous=previous-popup_ads.length();
				showas = PopUpRotation.getIndexToShow(mctx,popup_ads,previous);
				
				// Each of the next two picks starts one past the previous pick. Their pictures are
				// downloaded on timer threads after 1 s and 2 s; a pick of -1 fetches nothing ahead.
				int showas2 = PopUpRotation.getIndexToShow(mctx,popup_ads,(showas+1));
				int showas3 = PopUpRotation.getIndexToShow(mctx,popup_ads,(showas2+1));
			
				if(showas2 != -1 && showas3 != -1){
	            JSONObject obj2 = (JSONObject) popup_ads.get(showas2);
	        	final String picture_url2 = obj2.getString("picture_url");
	            JSONObject obj3 = (JSONObject) popup_ads.get(showas3);
	        	final String picture_url3 = obj3.getString("picture_url");
	        	final Timer timer2 = new Timer();
	        	timer2.schedule(new TimerTask() {
	        		@Override
	        		public void run() {
	        			DownloadPic dp = new DownloadPic(mctx, new PopUpAsynResponseListener()
	        			{
	        				public void onResultsSucceeded()
	        				{
	        				}
	        			});
	        			dp.execute(picture_url2); 
	        			timer2.cancel();
	        	}}, 1000);
	        	final Timer timer3 = new Timer();
	        	timer3.schedule(new TimerTask() {
	        		@Override
	        		public void run() {
	        			DownloadPic dp = new DownloadPic(mctx, new PopUpAsynResponseListener()
	        			{
	        				public void onResultsSucceeded()
	        				{
	        				}
	        			});
	        			dp.execute(picture_url3); 
	        			timer3.cancel();
	        	}}, 2000);
				}
				// A -1 from PopUpRotation falls back to the wrapped previous index.
				if(showas == -1){
					showas=previous;
				}
				JSONObject obj = (JSONObject) popup_ads.get(showas);
				picture_url = obj.getString("picture_url");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		// A fresh ImageView replaces the one that was given the icon. So once an array has been
		// read, only the cached picture appears, or nothing at all.
		mimage1 = new ImageView(mctx);
		Bitmap b = this.getBitmapFromLocal(picture_url);
		// On a cache miss, the shared popReady flag is cleared and a DownloadPic for the same URL
		// is scheduled one second later. This showing goes ahead with a null bitmap.
		if(b == null){
			MiApiConnect.popReady = false;
			final String url = picture_url;
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
        		@Override
        		public void run() {
        			DownloadPic dp = new DownloadPic(mctx, new PopUpAsynResponseListener()
        			{
        				public void onResultsSucceeded()
        				{
        				}
        			});
        			dp.execute(url); 
        			// Each one-shot Timer cancels itself from inside its task, which ends the
        			// timer's background thread once the download has been started.
        			timer.cancel();
        	}}, 1000);
		}
		mimage1.setImageBitmap(b);
		}
		
		mimage1.setId(1789535535);
		container.addView(mimage1, lp2);

		// This acts on this Dialog's own window. The dialog actually shown is the separate
		// AlertDialog built next around the container.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog = (new AlertDialog.Builder(mctx)
				.setView(container))
				.create();

		// The show call is posted to mHandler, which was bound to the looper of the thread that
		// constructed this object, so the dialog is shown on that thread.
		mHandler.post(mUpdateResults);
		// Stores the index after the one shown, so the next showAd starts one further on. With no
		// stored array, this saves 1.
		showas ++;
		prev.putInt("previous", showas);

	}

	final Runnable mUpdateResults = new Runnable()
	{
		public void run()
		{
			updateResultsInUi();
		}
	};

	/**
	 * Returns null when the picture is not cached or when any exception occurs, such as a URL that
	 * fails to parse. The file name is the URL's last path segment under /miapi/. The root is
	 * external storage when it is mounted, otherwise the internal files directory. A URL ending in
	 * /b.png maps to root/miapi/b.png.
	 */
	private Bitmap getBitmapFromLocal(String imageurl)
	{

		Bitmap imBitmaps = null;
		try
		{
			final URL myFileUrl = new URL(imageurl);

			String filenameurl = myFileUrl.toString();

			String[] pathSegments = filenameurl.split("/");

			TEMP_STORGE_PATH_FILE = TEMP_STORGE_PATH_DIR
					+ pathSegments[pathSegments.length-1];

			String fileaddress = null;

			if (Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED))
			{
				fileaddress = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + TEMP_STORGE_PATH_FILE;
			}
			else
			{
				fileaddress = mctx.getFilesDir().getPath()
						+ TEMP_STORGE_PATH_FILE;
			}

			File f = new File(fileaddress);

			if (f.exists())
			{
				InputStream inputStream = new FileInputStream(f);

				inputStream.available();
				inputStream.close();
			}
			else
			{
				File temppath = null;

				if (Environment.getExternalStorageState().equals(
						android.os.Environment.MEDIA_MOUNTED))
				{
					temppath = new File(Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ TEMP_STORGE_PATH_DIR);
				}
				else
				{
					temppath = new File(mctx.getFilesDir().getPath(),
							"/miapi");
				}
				// On a miss this only creates the cache directory and writes no file, so the
				// exists check that follows still fails and null is returned.
				temppath.mkdirs();
			}

			if (f.exists())
			{
				InputStream inputStream = new FileInputStream(f);

				imBitmaps = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
			}

		}
		catch (Exception ex)
		{
		}

		return imBitmaps;
	}

	protected void updateResultsInUi()
	{
		alertDialog.show();
	}

	private static String TEMP_STORGE_PATH_DIR = "/miapi/";
	private static String popUpAdURLParams;
	Handler mHandler = new Handler();
	private String filesavepath = "";
	private String TEMP_STORGE_PATH_FILE = null;
	private Dialog alertDialog;
}
