/*
 * Chooses and shows one banner provider at a time, and starts the background tasks for free cash,
 * capped offers, interstitials and the lazy YuMe and Burstly setups. init creates the WebView,
 * container and banner layout used by the banner work, while onPause, onResume and destroy skip
 * the WebView until init has run. Every network call goes through getHttpResponse on a worker
 * thread, and view changes are posted back with activity.runOnUiThread. Worker threads, SDK
 * listeners and the UI thread share state through the volatile flags and currentProvider, which is
 * "none" whenever no banner is up.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Encrypter;
import com.burstly.lib.currency.CurrencyManager;
import com.burstly.lib.ui.BurstlyView;
import com.chartboost.sdk.Chartboost;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.tapjoy.TapjoyConnect;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The game's ad server client: the banner, interstitials, free cash offers and the ad networks
 * behind them. Its work is done by the split-out tasks and listeners that take it as their owner.
 */
public class AdServer
{
	/** Written by the game before an interstitial; "CHARTBOOST" makes Chartboost the only network. */
	static String interstitialState = "";

	/**
	 * Every view change made from a worker thread is posted through this activity's runOnUiThread.
	 */
	final Activity activity;
	/** Seconds the banner thread waits for a banner to load. */
	final int bannerTimeout;
	WebView webView;
	RelativeLayout adContainer;
	RelativeLayout.LayoutParams bannerLayoutParams;
	ShowBannerThread bannerThread;
	/**
	 * Written both by ShowBannerThread and by hideBanner, on different threads. Besides "none" it
	 * takes a loading state and a shown state for the page-URL banner, "BURSTLY" or "TAPJOY".
	 */
	volatile String currentProvider = "none";

	String cappingUrl = "http://ingameads.example/redir/ads_server.php?game_code=GAME_CODE&udid=UDID&capping=1";
	String gameCode = "F3HM";
	String gameVersion = "1.5.0";
	String freeCashUrl;
	String freeCashUrlTemplate = "http://ingameads.example/redir/ads_server.php?game_code=GAME_CODE&udid=UDID&d=DEVICE_NAME&f=FIRMWARE&lg=LANGUAGE&game_ver=GAMEVERSION&freecash=1";
	String adServerUrlTemplate = "http://ingameads.example/redir/ads_server.php?game_code=GAME_CODE&udid=UDID&d=DEVICE_NAME&f=FIRMWARE&lg=LANGUAGE&game_ver=GAMEVERSION";
	String adServerUrl;
	String interstitialUrlTemplate = "http://ingameads.example/redir/interstitial.php?from=FROM&game_ver=VERSION&lg=LANG&country=COUNTRY&d=DEVICE&f=FIRMWARE&udid=UDIDPHONE";
	String interstitialUrl;
	String burstlyApiKey = "YOUR_BURSTLY_APP_ID";
	String burstlyBannerZone = "YOUR_BURSTLY_BANNER_ZONE";
	String burstlyInterstitialZone = "YOUR_BURSTLY_INTERSTITIAL_ZONE";
	String burstlyOfferwallZone = "YOUR_BURSTLY_OFFERWALL_ZONE";
	String yumeUrl = "YOUR_YUME_SERVER_URL";
	String yumeAppId = "YOUR_YUME_APP_ID";
	String yumeKey = "YOUR_YUME_KEY";
	/**
	 * languageIndex starts at 0, so the first code is used until it is set. An index past the end
	 * of the array makes ShowBannerThread throw.
	 */
	String[] languageCodes = Game.languageCodes;
	int languageIndex;

	// Set on one thread and waited on or read by another.
	volatile boolean adLoaded;
	volatile boolean freeCashAvailable;
	volatile boolean interstitialLoading;
	volatile boolean interstitialPending;
	volatile boolean fullScreenReady;
	volatile boolean burstlyBannerReady;
	volatile boolean burstlyShowing;
	volatile boolean yumeLoaded;
	volatile boolean yumeStarted;
	volatile boolean yumeSetupDone;
	volatile boolean burstlySetupDone;

	final TapjoyFullScreenListener tapjoyFullScreenListener = new TapjoyFullScreenListener(this);
	final AdColonyListener adColonyListener = new AdColonyListener(this);
	final BurstlyAdListener burstlyAdListener = new BurstlyAdListener(this);
	final Chartboost chartboost = new Chartboost(new ChartboostListener(this));
	// Created by BurstlyLazyLoader and YuMeSetupTask.
	BurstlyView burstlyBannerView;
	BurstlyView burstlyInterstitialView;
	BurstlyView burstlyOfferwallView;
	CurrencyManager currencyManager;
	YuMeInterface yumeInterface;

	public AdServer(Activity a, int timeout)
	{
		activity = a;
		bannerTimeout = timeout;
	}

	/**
	 * Creates the banner views and registers the Tapjoy and AdColony listeners; runs on the UI
	 * thread and does no network work.
	 */
	public void init(Context context)
	{
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AdWebViewClient(this));
		webView.setVisibility(View.GONE);
		adContainer = new RelativeLayout(context);
		adContainer.setVisibility(View.GONE);
		// A 320x50 dp banner at the top centre.
		float density = context.getResources().getDisplayMetrics().density;
		// The casts truncate: density 1.5 gives 480 by 75 pixels, and density 2 gives 640 by 100.
		bannerLayoutParams = new RelativeLayout.LayoutParams((int) (320 * density), (int) (50 * density));
		bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		TapjoyConnect.getTapjoyConnectInstance().setVideoNotifier(new TapjoyVideoListener(this));
		TapjoyConnect.getTapjoyConnectInstance().getDailyRewardAd(new DailyRewardListener(this));
		AdColonyVideoAd.setVideoListener(new AdColonyVideoListener(this));
	}

	public void onPause()
	{
		if (webView != null)
			webView.onPause();
	}

	public void onResume()
	{
		if (webView != null)
			webView.onResume();
	}

	public void destroy()
	{
		if (webView != null)
			webView.destroy();
	}

	/**
	 * Each call starts a fresh thread and replaces bannerThread; a thread still waiting from an
	 * earlier call keeps running.
	 */
	public void showBanner(ViewGroup container)
	{
		bannerThread = new ShowBannerThread(this, container);
		bannerThread.start();
	}

	/**
	 * currentProvider is reset at once, before the UI task runs. A ShowBannerThread still loading
	 * a page-URL banner therefore sees the change after its wait and leaves the banner hidden.
	 */
	public void hideBanner(ViewGroup container)
	{
		currentProvider = "none";
		activity.runOnUiThread(new HideBannerTask(this, container));
	}

	/**
	 * The loading state counts as shown, because only "none" means there is no banner.
	 */
	public boolean isBannerShown()
	{
		return currentProvider != "none";
	}

	/**
	 * 0 sets up YuMe, 1 sets up Burstly; each runs in the background until it has once finished.
	 */
	public void runLazyLoadTask(int task)
	{
		// Any other task number does nothing. The done flags are set by the setup tasks, not here.
		if (task == 0 && !yumeSetupDone)
			new Thread(new YuMeSetupTask(this)).start();
		else if (task == 1 && !burstlySetupDone)
			new Thread(new BurstlyLazyLoader(this)).start();
	}

	public void refreshAdsInBackground()
	{
		new Thread(new FreeCashTask(this)).start();
	}

	public void refreshCappedAds()
	{
		new Thread(new OffersTask(this)).start();
	}

	/**
	 * The flag is raised before the thread starts, so later calls return at once until something
	 * else clears it.
	 */
	public void loadInterstitial()
	{
		if (!interstitialLoading)
		{
			interstitialLoading = true;
			new Thread(new InterstitialRequestTask(this)).start();
		}
	}

	/**
	 * Returns the body of a GET request, or null when it fails.
	 */
	static String getHttpResponse(String url)
	{
		try
		{
			// Must be called off the UI thread, because Android refuses network access on the main
			// thread.
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			StringBuilder body = new StringBuilder();
			// Lines are joined with no separator, so a reply of "BUR" and "STLY" on two lines
			// reads as "BURSTLY".
			for (String line = reader.readLine(); line != null; line = reader.readLine())
				body.append(line);
			reader.close();
			return body.toString();
		}
		catch (Exception e)
		{
			// Any failure gives null, including an error status of 400 or above, which makes
			// getInputStream throw. The cause is dropped.
			return null;
		}
	}

	static void grantReward(AdServer server, int amount, String reward, String provider)
	{
		Game.UpdateCashWithAmount(amount, reward, provider);
	}

	static boolean isP9070Phone()
	{
		return Build.MODEL.contains("P9070");
	}

	/**
	 * Asks the ad server which provider serves the banner and shows it in the container. The
	 * reply is "SOLSATRA:" followed by the banner page URL, "BURSTLY", "TAPJOY" or "0". For
	 * Tapjoy the display ad view goes into adContainer (TapjoyAdListener, WebViewScaleTask).
	 */
	static class ShowBannerThread extends Thread
	{
		final AdServer adServer;
		final ViewGroup container;

		ShowBannerThread(AdServer s, ViewGroup c)
		{
			adServer = s;
			container = c;
		}

		@Override
		public void run()
		{
			// A languageIndex outside languageCodes throws here, which ends the thread before
			// currentProvider is touched.
			String url = adServer.adServerUrlTemplate.replace("LANGUAGE", adServer.languageCodes[adServer.languageIndex]);
			url = url.replace("GAME_CODE", adServer.gameCode);
			url = url.replace("UDID", Device.getDeviceId());
			// For example, manufacturer X and model "Y Z" give "X_Y Z"; the space is stripped
			// below, giving X_YZ.
			url = url.replace("DEVICE_NAME", Build.MANUFACTURER + "_" + Build.MODEL);
			url = url.replace("FIRMWARE", Build.VERSION.RELEASE);
			url = url.replace("GAMEVERSION", adServer.gameVersion);
			// Splitting at "?" puts the endpoint in str[0] and the whole query in str[1], which
			// Encrypter.crypt turns into the data value, with enc=1 added. A "?" inside a
			// substituted value would cut str[1] short.
			String[] str = url.replaceAll(" ", "").split("[?]");
			// Blocks until the server answers. A failed request gives null, which ends in the last
			// branch.
			String res = AdServer.getHttpResponse(str[0] + "?data=" + Encrypter.crypt(str[1]) + "&enc=1");

			if (res != null && res.startsWith("SOLSATRA:"))
			{
				// Cleared before the load is posted, so that only a load finished for this banner
				// counts.
				adServer.adLoaded = false;
				adServer.currentProvider = "SOLSATRA_LOADING";
				adServer.activity.runOnUiThread(new LoadUrlTask(this, res.substring("SOLSATRA:".length())));
				waitForAd();
				// Unless hideBanner ran meanwhile.
				if (adServer.currentProvider == "SOLSATRA_LOADING")
				{
					// The state becomes shown even if the wait timed out; only revealing the view
					// depends on adLoaded.
					adServer.currentProvider = "SOLSATRA";
					if (adServer.adLoaded)
						adServer.activity.runOnUiThread(new BannerVisibilityShower(this));
				}
			}
			else if ("BURSTLY".equals(res) && adServer.burstlySetupDone)
			{
				// Reached only once the Burstly setup is done. Before that, a BURSTLY reply falls
				// to the last branch and no banner shows.
				adServer.currentProvider = "BURSTLY";
				adServer.activity.runOnUiThread(new BannerViewAdder(this));
				adServer.activity.runOnUiThread(new BannerAdRequester(this));
				waitForAd();
				// Success in this branch is read from burstlyBannerReady rather than from
				// adLoaded.
				if (!adServer.burstlyBannerReady)
					adServer.currentProvider = "none";
			}
			else if ("TAPJOY".equals(res))
			{
				adServer.adLoaded = false;
				adServer.currentProvider = "TAPJOY";
				// TapjoyAdListener reports the load through adLoaded, which is read once the wait
				// ends.
				TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(new TapjoyAdListener(adServer));
				waitForAd();
				if (adServer.adLoaded)
					adServer.activity.runOnUiThread(new AdViewShower(this));
				else
					adServer.currentProvider = "none";
			}
			else
			{
				// Covers a null result, the reply "0" and any unknown reply.
				adServer.currentProvider = "none";
			}
		}

		/**
		 * Sleeps until a banner listener interrupts this thread, or the timeout passes.
		 */
		private void waitForAd()
		{
			// An interrupt just ends the sleep early. The exception is swallowed and the thread's
			// interrupted status stays cleared.
			try
			{
				// Converts seconds to milliseconds in long arithmetic: the 5 that AdServerActivity
				// passes gives 5000 ms.
				sleep(adServer.bannerTimeout * 1000L);
			}
			catch (InterruptedException e)
			{
			}
		}
	}
}
