/*
 * Dialog for a small tappable banner. Only the one-argument constructor builds it: a plain View
 * with the icon drawable as background, added at a fixed 480 by 75 pixels, which dismisses the
 * dialog when tapped. The other two constructors only pass through to Dialog and log, leaving
 * adView null.
 */
package com.renvitix.qamd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvitix.game.R;

public class MiApiDialog extends Dialog
{

	public MiApiDialog(Context context)
	{

		super(context);
		Log.i("MprivateDialog", "1");
		adView = new View(context);
		adView.setBackgroundResource(R.drawable.icon);
		adView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		addContentView(adView, new RelativeLayout.LayoutParams(480, 75));

	}

	public MiApiDialog(Context context, int theme)
	{
		super(context, theme);
		Log.i("MprivateDialog", "2");
	}

	public MiApiDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener)
	{
		super(context, cancelable, cancelListener);
		Log.i("MprivateDialog", "3");
	}

	private View adView;
}
