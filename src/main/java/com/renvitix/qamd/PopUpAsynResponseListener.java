/*
 * Its one method runs on the main thread, from DownloadPic.onPostExecute.
 */
package com.renvitix.qamd;

/**
 * Called by DownloadPic once a pop-up picture is in the cache.
 */
public interface PopUpAsynResponseListener
{
	void onResultsSucceeded();
}
