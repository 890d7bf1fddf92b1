/*
 * Posted to the UI thread by InterstitialRequestTask to show the Chartboost interstitial.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class ChartboostShowTask implements Runnable
{
	final InterstitialRequestTask owner;

	ChartboostShowTask(InterstitialRequestTask s)
	{
		owner = s;
	}

	@Override
	public final void run()
	{
		owner.adServer.chartboost.showInterstitial();
	}
}
