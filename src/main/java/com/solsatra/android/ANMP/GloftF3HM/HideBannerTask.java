/*
 * Hides every banner: it blanks and hides the web view, pulls the Burstly banner out of the
 * container except on P9070 phones, and empties and hides adContainer. The web view stays
 * attached, so LoadUrlTask does not add it again. Exceptions from the removals are ignored so the
 * later steps still run.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;
import android.view.ViewGroup;

final class HideBannerTask implements Runnable
{
	final AdServer adServer;
	final ViewGroup container;

	HideBannerTask(AdServer s, ViewGroup c)
	{
		adServer = s;
		container = c;
	}

	@Override
	public final void run()
	{
		// Loading empty HTML stops the current banner page before the view is hidden.
		adServer.webView.loadData("", "text/html", null);
		adServer.webView.setVisibility(View.GONE);

		if (!AdServer.isP9070Phone())
		{
			try
			{
				container.removeView(adServer.burstlyBannerView);
			}
			catch (Exception ignored)
			{
			}
		}

		if (adServer.adContainer != null)
		{
			try
			{
				adServer.adContainer.removeAllViews();
				adServer.adContainer.setVisibility(View.GONE);
			}
			catch (Exception ignored)
			{
			}
		}
	}
}
