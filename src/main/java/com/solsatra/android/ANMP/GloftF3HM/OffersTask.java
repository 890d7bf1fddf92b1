/*
 * Fetches the free-offer list with the same URL building and request as FreeCashTask, and sets
 * freeCashAvailable from the answer. When offers exist, it strips the "FREE:" prefix and posts
 * FreeOffersShowTask to the UI thread. That task calls back into tryOfferNetwork for each listed
 * network until one accepts. tryOfferNetwork returns true when a network was started, and false
 * for an unknown name, for AdColony when no video is ready, and for Burstly when the request
 * throws.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Build;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.tapjoy.TapjoyConnect;

final class OffersTask implements Runnable
{
	final AdServer adServer;

	OffersTask(AdServer s)
	{
		adServer = s;
	}

	final boolean tryOfferNetwork(String aType)
	{
		boolean res = true;
		// TAPOFFERS and TAPVIDEO both open the Tapjoy offer wall.
		if (aType.equals("TAPOFFERS") || aType.equals("TAPVIDEO"))
		{
			TapjoyConnect.getTapjoyConnectInstance().showOffers();
		}
		else if (aType.equals("ADCOLONY"))
		{
			AdColonyVideoAd ad = new AdColonyVideoAd();
			// When no AdColony video is ready, res is false so the next listed network is tried.
			if (AdColonyVideoAd.isReady())
				ad.a(adServer.adColonyListener, false);
			else
				res = false;
		}
		else if (aType.equals("BURSTLY"))
		{
			try
			{
				// If Burstly setup has not run yet, burstlyOfferwallView is null. The resulting
				// exception is caught and reported as false.
				adServer.burstlyOfferwallView.sendRequestForAd();
			}
			catch (Exception e)
			{
				res = false;
			}
		}
		else
		{
			res = false;
		}
		return res;
	}

	@Override
	public final void run()
	{
		String lUDID = Device.getDeviceId();
		String lDevice = Build.MANUFACTURER + "_" + Build.MODEL;
		String lFirmware = Build.VERSION.RELEASE;

		// Same URL building as FreeCashTask.
		adServer.freeCashUrl = adServer.freeCashUrlTemplate.replace("LANGUAGE", adServer.languageCodes[adServer.languageIndex]);
		adServer.freeCashUrl = adServer.freeCashUrl.replace("GAME_CODE", adServer.gameCode);
		adServer.freeCashUrl = adServer.freeCashUrl.replace("UDID", lUDID);
		adServer.freeCashUrl = adServer.freeCashUrl.replace("DEVICE_NAME", lDevice);
		adServer.freeCashUrl = adServer.freeCashUrl.replace("FIRMWARE", lFirmware);
		adServer.freeCashUrl = adServer.freeCashUrl.replace("GAMEVERSION", adServer.gameVersion);
		adServer.freeCashUrl = adServer.freeCashUrl.replaceAll(" ", "");

		//send the request to the ad server
		String res = AdServer.getHttpResponse(adServer.freeCashUrl);
		// An empty body or "0" means no offers, and nothing is posted.
		if (res == null || res.equals("") || res.equals("0"))
		{
			adServer.freeCashAvailable = false;
		}
		else
		{
			adServer.freeCashAvailable = true;
			// For example, "FREE:ADCOLONY|TAPOFFERS" becomes "ADCOLONY|TAPOFFERS".
			res = res.replace("FREE:", "");
			adServer.activity.runOnUiThread(new FreeOffersShowTask(this, res));
		}
	}
}
