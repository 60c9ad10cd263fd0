/*
 * Shows a fixed remote certificate image in a WebView, with no title bar and with JavaScript and
 * built-in zoom enabled. The home-broadcast receiver is registered in onResume and unregistered in
 * onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.norbelor.arl.utils.Constants;

public class ISOCertificate extends ARLActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, because Android throws if it is
		// called after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_isocertificate);

		webView = (WebView) findViewById(R.id.isocertificate);
		webView.loadUrl("https://company.example/Certificates/ISO-Mobile.jpg");
		webView.getSettings().setJavaScriptEnabled(true);
		// Built-in zoom controls let the user pinch to zoom into the certificate image.
		webView.getSettings().setBuiltInZoomControls(true);

	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(myReceiver);
	}
}
