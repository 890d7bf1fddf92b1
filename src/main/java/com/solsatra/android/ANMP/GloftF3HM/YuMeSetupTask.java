package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class YuMeSetupTask
	implements Runnable
{
	final AdServer server;

	YuMeSetupTask(AdServer adServer)
	{
		server = adServer;
	}

	@Override
	public final void run()
	{
		// The lowest priority keeps setup behind other work.
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		server.yumeInterface = YuMeInterface.getYuMeSDKInterface();
		server.yumeInterface.initialize(server.activity);
		server.yumeLoaded = server.yumeInterface.load(server.yumeUrl, server.yumeAppId);
		server.yumeStarted = server.yumeInterface.start();
		Log.i("BrunoK", "do lazy loading case 0 Done");
		// Set last, after initialize, load and start, so yumeSetupDone means setup has finished.
		server.yumeSetupDone = true;
	}
}
