/*
 * Chartboost delegate that approves every request and display and reacts to only one event. When
 * an interstitial is dismissed, it asks the shared chartboost instance to cache a fresh one for
 * the same location, so the next show has an ad ready. Every other callback is a no-op.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.chartboost.sdk.ChartboostDelegate;

final class ChartboostListener implements ChartboostDelegate
{
	final AdServer adServer;

	ChartboostListener(AdServer s)
	{
		adServer = s;
	}

	@Override
	public final void didCacheInterstitial(String location)
	{
	}

	@Override
	public final void didCacheMoreApps()
	{
	}

	@Override
	public final void didClickInterstitial(String location)
	{
	}

	@Override
	public final void didClickMoreApps()
	{
	}

	@Override
	public final void didCloseInterstitial(String location)
	{
	}

	@Override
	public final void didCloseMoreApps()
	{
	}

	@Override
	public final void didDismissInterstitial(String location)
	{
		// Recaches for the location that was just dismissed, so the next ChartboostShowTask does
		// not find an empty cache.
		adServer.chartboost.cacheInterstitial(location);
	}

	@Override
	public final void didDismissMoreApps()
	{
	}

	@Override
	public final void didFailToLoadInterstitial(String location)
	{
	}

	@Override
	public final void didFailToLoadMoreApps()
	{
	}

	@Override
	public final void didShowInterstitial(String location)
	{
	}

	@Override
	public final void didShowMoreApps()
	{
	}

	@Override
	public final boolean shouldDisplayInterstitial(String location)
	{
		return true;
	}

	@Override
	public final boolean shouldDisplayLoadingViewForMoreApps()
	{
		return true;
	}

	@Override
	public final boolean shouldDisplayMoreApps()
	{
		return true;
	}

	@Override
	public final boolean shouldRequestInterstitial(String location)
	{
		return true;
	}

	@Override
	public final boolean shouldRequestInterstitialsInFirstSession()
	{
		// Returning true here allows interstitial requests even in the app's first session.
		return true;
	}

	@Override
	public final boolean shouldRequestMoreApps()
	{
		return true;
	}
}
