package com.solsatra.android.ANMP.GloftF3HM;

final class BurstlyHideTask implements Runnable
{
	final InterstitialRequestTask owner;

	BurstlyHideTask(InterstitialRequestTask s)
	{
		owner = s;
	}

	@Override
	public final void run()
	{
		// Runs on the UI thread ahead of YuMe; burstlyInterstitialView must already exist.
		owner.adServer.burstlyInterstitialView.onHideActivity();
	}
}
