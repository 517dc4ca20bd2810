/*
 * Picks the next pop-up ad by wrapping a stored count onto the list's length; ctx is never read.
 */
package com.renvitix.qamd;

import android.content.Context;

import org.json.JSONArray;

public class PopUpRotation
{
	/**
	 * The index of the ad to show from start on. A start at or past the end counts on from the
	 * array's beginning, so 3 ads and a start of 3 give 0. An empty array gives -1.
	 */
	public static int getIndexToShow(Context ctx, JSONArray ads, int start)
	{
		if (ads.length() == 0)
			return -1;
		return start % ads.length();
	}
}
