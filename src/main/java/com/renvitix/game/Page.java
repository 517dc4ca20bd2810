/*
 * Shows a bundled HTML page: it reads a relative asset path from extra currentStr and a heading
 * from extra title, shows a pop-up through MiApiConnect, then loads the path from the app's assets
 * in a WebView with JavaScript enabled.
 */
package com.renvitix.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvitix.qamd.MiApiConnect;

/**
 * web页显示html内容
 * 
 */

public class Page extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page);
		
		MiApiConnect.getMiapiConnectInstance(this).showPopUpAd(this);

		TextView topTitle = (TextView) findViewById(R.id.page_toptitle);
		Intent intent = getIntent();
		// If the extra is absent, string concatenation yields a URL ending in null.
		String url = intent.getStringExtra("currentStr");

		topTitle.setText(intent.getStringExtra("title"));
		WebView webview = (WebView) findViewById(R.id.page_webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl("file:///android_asset/" + url);
	}
}
