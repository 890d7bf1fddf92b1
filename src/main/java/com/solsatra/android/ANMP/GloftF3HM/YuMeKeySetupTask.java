/*
 * Sets up the YuMe SDK for an AdServer and records the outcome on it. It gets the SDK interface,
 * binds the server's activity, initializes with the server's URL and key, then starts it, in that
 * order.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class YuMeKeySetupTask implements Runnable
{
	final AdServer adServer;

	YuMeKeySetupTask(AdServer s)
	{
		adServer = s;
	}

	@Override
	public final void run()
	{
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		// Both the initialize and start results are kept; InterstitialRequestTask plays YuMe only
		// when both are true.
		adServer.yumeInterface = YuMeInterface.getYuMeSDKInterface();
		adServer.yumeInterface.setActivity(adServer.activity);
		adServer.yumeLoaded = adServer.yumeInterface.initialize(adServer.yumeUrl, adServer.yumeKey);
		adServer.yumeStarted = adServer.yumeInterface.start();
	}
}
