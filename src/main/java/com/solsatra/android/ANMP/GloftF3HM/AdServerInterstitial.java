/*
 * A full-screen activity that loads one interstitial URL from its intent into a JavaScript-enabled
 * WebView, with InterstitialWebViewClient and AdWebChromeClient handling page events. showMessage
 * and close may be called from any thread, because both post their work to the UI thread.
 * tStoreIntent is a static helper that builds the store launch intent for a product id, so it
 * needs no instance.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Shows the ad server's interstitial page full screen. Extras: "interstitial_url", and
 * "orientation" (1 for portrait, else landscape).
 */
public class AdServerInterstitial extends Activity
{
	WebView webView;
	RelativeLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A missing orientation extra reads as 0 and so gives landscape; only the value 1 gives
		// portrait.
		setRequestedOrientation(getIntent().getIntExtra("orientation", 0) == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		container = new RelativeLayout(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InterstitialWebViewClient(this));
		webView.setWebChromeClient(new AdWebChromeClient(this));
		container.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		setContentView(container);
		webView.loadUrl(getIntent().getStringExtra("interstitial_url"));
	}

	void showMessage(String message)
	{
		runOnUiThread(new InterstitialMessageToast(this, message));
	}

	void close()
	{
		runOnUiThread(new InterstitialCleanup(this));
	}

	/**
	 * The T store's view of a product, or null when the store app is missing.
	 */
	static Intent tStoreIntent(Context context, String productId)
	{
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.skt.skaf.A000Z00040");
		if (intent != null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
			intent.setAction("COLLAB_ACTION");
			// The URI goes in as bytes in the platform's default charset; product 123, for
			// example, gives PRODUCT_VIEW/123/0.
			intent.putExtra("com.skt.skaf.COL.URI", ("PRODUCT_VIEW/" + productId + "/0").getBytes());
			intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
		}
		return intent;
	}
}
