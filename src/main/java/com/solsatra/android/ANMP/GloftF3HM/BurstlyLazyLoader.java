/*
 * Sets up the Burstly SDK on the thread that runs it, at the lowest thread priority, and stores
 * the results on the shared AdServer. It builds three BurstlyView objects (banner, interstitial
 * and offerwall) that share burstlyApiKey as publisher id but use separate zones, and then a
 * currency manager for the same key. Only the banner view gets the ad listener, a zero session
 * life and a precached ad. burstlySetupDone is set last, after every field is assigned; the
 * interstitial code checks that flag before it touches burstlyInterstitialView.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import com.burstly.lib.BurstlySdk;
import com.burstly.lib.currency.CurrencyManager;
import com.burstly.lib.ui.BurstlyView;
import com.burstly.lib.util.LoggerExt;

final class BurstlyLazyLoader implements Runnable
{
	final AdServer adServer;

	BurstlyLazyLoader(AdServer s)
	{
		adServer = s;
	}

	@Override
	public final void run()
	{
		// Init burstly
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		// The SDK is initialised before any BurstlyView is built from the same activity.
		BurstlySdk.init(adServer.activity);

		// Set the log level
		LoggerExt.setLogLevel(7);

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

		// The interstitial view gets no listener here and loads nothing until
		// BurstlyInterstitialRequestTask calls sendRequestForAd on it.
		adServer.burstlyInterstitialView = new BurstlyView(adServer.activity);
		adServer.burstlyInterstitialView.setPublisherId(adServer.burstlyApiKey);
		adServer.burstlyInterstitialView.setZoneId(adServer.burstlyInterstitialZone);
		adServer.burstlyInterstitialView.setBurstlyViewId("interstitialBurstlyView");

		adServer.burstlyOfferwallView = new BurstlyView(adServer.activity);
		adServer.burstlyOfferwallView.setPublisherId(adServer.burstlyApiKey);
		adServer.burstlyOfferwallView.setZoneId(adServer.burstlyOfferwallZone);
		adServer.burstlyOfferwallView.setBurstlyViewId("offerwallBurstlyView");

		adServer.currencyManager = new CurrencyManager();
		adServer.currencyManager.initManager(adServer.activity, adServer.burstlyApiKey);
		Log.i("AdServerDebug", "do lazy loading case 1 done");

		// Set only after every view and the currency manager exist.
		adServer.burstlySetupDone = true;
	}
}
