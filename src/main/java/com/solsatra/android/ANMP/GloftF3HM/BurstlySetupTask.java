/*
 * Builds the same Burstly state as BurstlyLazyLoader: an SDK init, banner, interstitial and
 * offerwall views keyed by burstlyApiKey with their own zones, and a currency manager, all stored
 * on AdServer. It does not set burstlySetupDone. After it runs, the Burstly branches that check
 * that flag in InterstitialRequestTask stay skipped. The offerwall path in OffersTask does not
 * check the flag, so it can still use the view.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.burstly.lib.BurstlySdk;
import com.burstly.lib.currency.CurrencyManager;
import com.burstly.lib.ui.BurstlyView;
import com.burstly.lib.util.LoggerExt;

final class BurstlySetupTask implements Runnable
{
	final AdServer adServer;

	BurstlySetupTask(AdServer s)
	{
		adServer = s;
	}

	@Override
	public final void run()
	{
		// Init burstly
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		BurstlySdk.init(adServer.activity);

		// Set the log level
		LoggerExt.setLogLevel(7);

		// Only this banner view is given the listener, a zero default session life and a precache.
		// The other two views are created bare.
		adServer.burstlyBannerView = new BurstlyView(adServer.activity);
		adServer.burstlyBannerView.setPublisherId(adServer.burstlyApiKey);
		adServer.burstlyBannerView.setZoneId(adServer.burstlyBannerZone);

		adServer.burstlyBannerView.setBurstlyViewId("bannerBurstlyView");

		// Set the ad listener.
		adServer.burstlyBannerView.setBurstlyAdListener(adServer.burstlyAdListener);

		// Set the default session life to zero.
		adServer.burstlyBannerView.setDefaultSessionLife(0);

		// Precache an ad.
		adServer.burstlyBannerView.precacheAd();

		adServer.burstlyInterstitialView = new BurstlyView(adServer.activity);
		adServer.burstlyInterstitialView.setPublisherId(adServer.burstlyApiKey);
		adServer.burstlyInterstitialView.setZoneId(adServer.burstlyInterstitialZone);
		adServer.burstlyInterstitialView.setBurstlyViewId("interstitialBurstlyView");

		adServer.burstlyOfferwallView = new BurstlyView(adServer.activity);
		adServer.burstlyOfferwallView.setPublisherId(adServer.burstlyApiKey);
		adServer.burstlyOfferwallView.setZoneId(adServer.burstlyOfferwallZone);
		adServer.burstlyOfferwallView.setBurstlyViewId("offerwallBurstlyView");

		// Created last, after all three views.
		adServer.currencyManager = new CurrencyManager();
		adServer.currencyManager.initManager(adServer.activity, adServer.burstlyApiKey);
	}
}
