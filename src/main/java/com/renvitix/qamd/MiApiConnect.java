/*
 * Keeps the ad client's state in statics: the query ConnectMiApi builds, which ends every server
 * URL, and the popReady flag that DownloadPic sets and showPopUpAd reads. ConnectMiApi must run
 * first, or those URLs carry the text "null".
 */
package com.renvitix.qamd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renvitix.game.R;

import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;

/**
 * Connects the app to the ad server named by the string resource miapi_url: the pop-up ad list
 * and its pictures, and the offer list.
 */
public class MiApiConnect
{
	/**
	 * The query that names the app to the ad server, set by ConnectMiApi.
	 */
	public static String displayAdURLParams;
	/**
	 * True once the picture of the next pop-up ad is cached; showPopUpAd shows nothing before.
	 */
	public static boolean popReady = false;
	private static MiApiConnect instance;
	private Context mctx;

	public static void ConnectMiApi(Context ctx, String appkey, String secret)
	{
		// Uri.encode escapes "&" and "=", so a key can't break the query, while "YOUR_APP_KEY"
		// passes unchanged.
		displayAdURLParams = "appkey=" + Uri.encode(appkey) + "&secret="
				+ Uri.encode(secret);
	}

	/**
	 * Makes the instance on the first call; every call keeps ctx's application for showOffers.
	 */
	public static MiApiConnect getMiapiConnectInstance(Context ctx)
	{
		if (instance == null)
			instance = new MiApiConnect();
		instance.mctx = ctx.getApplicationContext();
		return instance;
	}

	public static MiApiConnect getMiapiConnectInstance()
	{
		// Null until the Context overload has run, which showOffers also needs.
		return instance;
	}

	/**
	 * Off the main thread, stores the ad list under "qupoptuarray" and caches the picture of the
	 * ad MiapiExitAd shows next. A server that doesn't answer leaves what is stored alone.
	 */
	public void initPopAd(final Context ctx)
	{
		final String adsurl = ctx.getString(R.string.miapi_url) + "popup.json?"
				+ displayAdURLParams;
		new Thread()
		{
			public void run()
			{
				try
				{
					Scanner in = new Scanner(new URL(adsurl).openStream(), "UTF-8");
					// "\\A" matches only at the input's start, so the one token is the whole body;
					// an empty body throws and is dropped.
					String jsonarr = in.useDelimiter("\\A").next();
					in.close();
					JSONArray popup_ads = new JSONArray(jsonarr);
					// Stored only once the body parses as an array, and before the emptiness
					// check, so an empty list still replaces the stored one.
					new PrefStore(ctx, "qupoptuarray").putValue("previousarr", jsonarr);
					// "previous" reads 0 before anything stores it, so a first run caches the
					// first ad's picture.
					int showas = PopUpRotation.getIndexToShow(ctx, popup_ads,
							new PrefStore(ctx, "qupoptu").getInt("previous"));
					if (showas == -1)
						return;
					new DownloadPic(ctx, new PopUpAsynResponseListener()
					{
						public void onResultsSucceeded()
						{
						}
					}).execute(popup_ads.getJSONObject(showas).getString(
							"picture_url"));
				}
				catch (Exception e)
				{
				}
			}
		}.start();
	}

	public void showPopUpAd(Context ctx)
	{
		if (popReady)
			new MiapiExitAd(ctx).showAd(ctx, null);
	}

	/**
	 * Opens the ad server's offer list, with the app's query, in the browser.
	 */
	public void showOffers()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mctx
				.getString(R.string.miapi_url) + "offers.html?" + displayAdURLParams));
		// mctx is an application context, and starting an activity from outside an activity needs
		// a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mctx.startActivity(intent);
	}
}
