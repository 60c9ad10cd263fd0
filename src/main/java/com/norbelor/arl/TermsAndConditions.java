/*
 * Shows the terms page in an embedded WebView with JavaScript, a wide viewport and zoom controls
 * enabled. MyWebViewClient keeps https links inside the view and passes links with any other
 * scheme to whichever activity handles ACTION_VIEW. It also shows the progress bar from the start
 * of each page load until that load finishes.
 */
package com.norbelor.arl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.norbelor.arl.utils.Constants;

public class TermsAndConditions extends ARLActivity {
	WebView wv;
	ProgressBar progress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_termsandconditions);
		
		wv=(WebView)findViewById(R.id.webview);
		progress=(ProgressBar)findViewById(R.id.progressbar);
		wv.setWebViewClient(new MyWebViewClient());
		// The bar stays hidden until onPageStarted makes it visible for the first load.
		progress.setVisibility(View.GONE);
		wv.loadUrl("https://vendor.example/terms-conditions.aspx");
		
		WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        
	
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
	
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		finish();
		
	}
	
	
	/**
	 * Inner, non-static class, so its callbacks can reach the activity's progress field directly.
	 */
	public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.toLowerCase(java.util.Locale.US).startsWith("https://")) {
                view.loadUrl(url);
            } else if (url != null) {
                try {
                    // Plain http links also go to an outside app. If no app can handle the URI,
                    // the exception is only logged and the page stays as it was.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returning true stops the WebView from loading the URL itself. https pages were
            // loaded explicitly above, and a null URL does nothing.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        	progress.setVisibility(View.GONE);
        	progress.setProgress(100);
            super.onPageFinished(view, url);
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        	progress.setVisibility(View.VISIBLE);
        	// Each new navigation resets the bar to 0 and shows it, and onPageFinished hides it
        	// again.
        	progress.setProgress(0);
            super.onPageStarted(view, url, favicon);
        }
    }

}
