package com.solsatra.android.ANMP.GloftF3HM;

final class BurstlyInterstitialRequestTask implements Runnable
{
	final InterstitialRequestTask owner;

	BurstlyInterstitialRequestTask(InterstitialRequestTask s)
	{
		owner = s;
	}

	@Override
	public final void run()
	{
		// Runs on the UI thread; burstlyInterstitialView must already be created by the Burstly setup.
		owner.adServer.burstlyInterstitialView.sendRequestForAd();
	}
}
