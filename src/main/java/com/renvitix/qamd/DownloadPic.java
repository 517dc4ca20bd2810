/*
 * Fetches the picture at the first URL off the main thread, copies it into a ".tmp" file beside
 * its target and renames it into place only after the whole body is read. Back on the main thread,
 * a successful rename marks MiApiConnect's pop-up as ready and calls the listener.
 */
package com.renvitix.qamd;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a pop-up picture into the file MiapiExitAd.getBitmapFromLocal reads: the storage root,
 * "/miapi/", then the URL's last segment. A failed download changes nothing.
 */
public class DownloadPic extends AsyncTask<String, Void, Boolean>
{
	private Context mctx;
	private PopUpAsynResponseListener listener;

	public DownloadPic(Context ctx, PopUpAsynResponseListener listener)
	{
		this.mctx = ctx;
		this.listener = listener;
	}

	@Override
	protected Boolean doInBackground(String... urls)
	{
		try
		{
			URL url = new URL(urls[0]);
			String[] pathSegments = url.toString().split("/");
			String root;
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED))
			{
				root = Environment.getExternalStorageDirectory().getAbsolutePath();
			}
			else
			{
				root = mctx.getFilesDir().getPath();
			}
			File f = new File(root + "/miapi/"
					+ pathSegments[pathSegments.length - 1]);
			File temp = new File(f.getPath() + ".tmp");
			f.getParentFile().mkdirs();
			InputStream in = url.openStream();
			OutputStream out = new FileOutputStream(temp);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			out.close();
			in.close();
			// A partial download never carries the final name, and a failed rename counts as a
			// failure too.
			return temp.renameTo(f);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean written)
	{
		if (written)
		{
			MiApiConnect.popReady = true;
			listener.onResultsSucceeded();
		}
	}
}
