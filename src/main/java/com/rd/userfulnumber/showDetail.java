/*
 * Shows the detail page for one category. It parses the id extra, loads a bundled HTML page into a
 * WebView with JavaScript on, and exposes an object named "demo" whose clickOnAndroid method hands
 * that id to the page's script.
 */
package com.rd.userfulnumber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

public class showDetail extends Activity {
	private int id;

	WebView detail_txt = null;
	final Handler mHandler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detail);
		Toast.makeText(showDetail.this, R.string.loading, Toast.LENGTH_SHORT).show();
		Intent intent = this.getIntent();
		// Integer.parseInt throws NumberFormatException if the extra is missing or not numeric;
		// the list screen sends the id as text such as "2".
		id = Integer.parseInt(intent.getStringExtra("id"));
		detail_txt = findViewById(R.id.detail_txt);
		detail_txt.getSettings().setJavaScriptEnabled(true);
		detail_txt.getSettings().setBuiltInZoomControls(true);
		detail_txt.addJavascriptInterface(new DemoJavaScriptInterface(), "demo");
		detail_txt.loadUrl("file:///android_asset/userfulNumber.htm");

	}
	final class DemoJavaScriptInterface {
		@JavascriptInterface
		public int clickOnAndroid() {
			mHandler.post(new Runnable() {
				public void run() {
				}
			});
			return id;
		}
	}

}
