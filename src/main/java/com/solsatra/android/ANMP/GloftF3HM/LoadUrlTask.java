package com.solsatra.android.ANMP.GloftF3HM;

final class LoadUrlTask implements Runnable
{
	final AdServer.ShowBannerThread thread;
	final String url;

	LoadUrlTask(AdServer.ShowBannerThread t, String u)
	{
		thread = t;
		url = u;
	}

	@Override
	public final void run()
	{
		// Meant to run on the UI thread, since WebView methods must be called there. The first
		// banner puts the web view into the container; hiding only hides it.
		if (thread.adServer.webView.getParent() == null)
			thread.container.addView(thread.adServer.webView, thread.adServer.bannerLayoutParams);
		thread.adServer.webView.loadUrl(url);
	}
}
