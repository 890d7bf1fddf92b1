/*
 * Intercepts every link in the interstitial web view and returns true, so the web view itself
 * never navigates to it.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The interstitial page's links: "skt:" links open the T store, others open outside and close
 * the interstitial. The work is posted so the web view is not destroyed inside its own callback.
 */
final class InterstitialWebViewClient extends WebViewClient
{
	final AdServerInterstitial interstitial;

	InterstitialWebViewClient(AdServerInterstitial adServerInterstitial)
	{
		interstitial = adServerInterstitial;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		if (url.startsWith("skt:"))
		{
			view.post(new TStoreLauncher(this, url));
		}
		else
		{
			// The outside view is started before the cleanup is posted, so the link still opens
			// even though the interstitial is then closed.
			interstitial.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			view.post(new InterstitialCleanup(interstitial));
		}
		return true;
	}
}
