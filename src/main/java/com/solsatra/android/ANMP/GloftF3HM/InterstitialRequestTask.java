/*
 * Builds the ad server request URL and the interstitial page URL from templates and device data.
 * It asks the ad server which interstitial networks to use and tries them in the listed order
 * through tryAdNetwork until one accepts. Networks that need the UI thread are posted with
 * runOnUiThread, and the Tapjoy branch sleeps in a loop, so run is meant for a background thread.
 * interstitialUrl is built before the request because the SOLSATRA branch reads it, and
 * interstitialLoading is cleared at the end.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Encrypter;
import com.tapjoy.TapjoyConnect;

import java.util.Locale;

final class InterstitialRequestTask implements Runnable
{
	final AdServer adServer;

	InterstitialRequestTask(AdServer s)
	{
		adServer = s;
	}

	/**
	 * True means the network took the request; false sends the caller on to the next one.
	 * SOLSATRA, BURSTLY, CHARTBOOST and GOOGLE count as success without waiting for a result.
	 */
	private boolean tryAdNetwork(String aType)
	{
		boolean res = true;
		Log.e("FXZ", "Type = " + aType);
		if (aType.equals("SOLSATRA"))
		{
			String[] str2 = adServer.interstitialUrl.split("[?]");
			String theUrl = str2[0] + "?" + "data=" + Encrypter.crypt(str2[1]) + "&enc=1";
			Intent intentGL = new Intent(adServer.activity, AdServerInterstitial.class);
			intentGL.putExtra("interstitial_url", theUrl);
			// Passes 1 for portrait and 0 for any other orientation.
			intentGL.putExtra("orientation", adServer.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 0);
			adServer.activity.startActivity(intentGL);
		}
		else if (aType.equals("BURSTLY") && adServer.burstlySetupDone)
		{
			// On P9070 phones nothing is shown, but res stays true, so the caller stops here
			// anyway.
			if (!AdServer.isP9070Phone())
			{
				adServer.activity.runOnUiThread(new BurstlyInterstitialRequestTask(this));
			}
		}
		else if (aType.equals("YUME"))
		{
			if (!AdServer.isP9070Phone())
			{
				// The Burstly interstitial is hidden before YuMe opens, and only if setup ran,
				// because the view is null before that.
				if (adServer.burstlySetupDone)
					adServer.activity.runOnUiThread(new BurstlyHideTask(this));
				if (adServer.yumeLoaded && adServer.yumeStarted)
				{
					Intent ym = new Intent(adServer.activity, YuMeActivity.class);
					adServer.activity.startActivity(ym);
				}
				else
				{
					// YuMe is not ready, so the caller moves on to the next network in the list.
					res = false;
				}
			}
		}
		else if (aType.equals("CHARTBOOST"))
		{
			adServer.activity.runOnUiThread(new ChartboostShowTask(this));
		}
		else if (aType.equals("TAPJOY"))
		{
			// Cleared before the request, so an early answer is not lost.
			adServer.interstitialPending = false;
			adServer.fullScreenReady = false;
			TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(adServer.tapjoyFullScreenListener);
			// The loop exits only once interstitialPending becomes true. The result is
			// fullScreenReady as read after the loop.
			while (!adServer.interstitialPending)
			{
				try
				{
					Thread.sleep(50);
				}
				catch (Exception e)
				{
				} // NOP, wait for an answer
			}
			res = adServer.fullScreenReady;
		}
		else if (aType.equals("GOOGLE"))
		{
			// GOOGLE calls Game.ShowSyreDor and counts as accepted.
			Game.ShowSyreDor();
		}
		else
		{
			// Unknown network names are skipped.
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
		String lCountry = Locale.getDefault().getCountry();

		// The placeholders and the order are the same as for the free-cash URL.
		adServer.adServerUrl = adServer.adServerUrlTemplate.replace("LANGUAGE", adServer.languageCodes[adServer.languageIndex]);
		adServer.adServerUrl = adServer.adServerUrl.replace("GAME_CODE", adServer.gameCode);
		adServer.adServerUrl = adServer.adServerUrl.replace("UDID", lUDID);
		adServer.adServerUrl = adServer.adServerUrl.replace("DEVICE_NAME", lDevice);
		adServer.adServerUrl = adServer.adServerUrl.replace("FIRMWARE", lFirmware);
		adServer.adServerUrl = adServer.adServerUrl.replace("GAMEVERSION", adServer.gameVersion);
		adServer.adServerUrl = adServer.adServerUrl.replaceAll(" ", "");
		// Appended after the spaces are stripped.
		adServer.adServerUrl += "&interstitials=1";

		// This template uses its own placeholder names (VERSION, LANG, COUNTRY, FROM, DEVICE,
		// UDIDPHONE) and adds the locale's country.
		adServer.interstitialUrl = adServer.interstitialUrlTemplate;
		adServer.interstitialUrl = adServer.interstitialUrl.replace("VERSION", adServer.gameVersion);
		adServer.interstitialUrl = adServer.interstitialUrl.replace("LANG", adServer.languageCodes[adServer.languageIndex]);
		adServer.interstitialUrl = adServer.interstitialUrl.replace("COUNTRY", lCountry);
		adServer.interstitialUrl = adServer.interstitialUrl.replace("FROM", adServer.gameCode);
		adServer.interstitialUrl = adServer.interstitialUrl.replace("DEVICE", lDevice);
		adServer.interstitialUrl = adServer.interstitialUrl.replace("FIRMWARE", lFirmware);
		adServer.interstitialUrl = adServer.interstitialUrl.replace("UDIDPHONE", lUDID);
		adServer.interstitialUrl = adServer.interstitialUrl.replaceAll(" ", "");

		//determine device width and height
		WindowManager wm = (WindowManager) adServer.activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int height = display.getHeight();

		// Honeycomb 3.0 / 3.1
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB || Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB_MR1)
		{
			// The Honeycomb test comes first, so a Kindle on 3.0 or 3.1 loses only 48. For
			// example, a display 800 high is sent as 752.
			height -= 48;
		}
		else if (lDevice.toLowerCase().contains("kindle"))
		{
			// Matches any manufacturer_model containing "kindle" in any case. For example, a
			// height of 600 becomes 580.
			height -= 20;
		}

		int width = display.getWidth();

		//append width and height params
		adServer.interstitialUrl += "&width=" + width + "&height=" + height;

		String[] str = adServer.adServerUrl.split("[?]");
		String theUrl = str[0] + "?" + "data=" + Encrypter.crypt(str[1]) + "&enc=1";
		String res = AdServer.getHttpResponse(theUrl);
		// On null or "0" no network is tried, but interstitialLoading is still cleared below.
		if (res == null || res.equals("0"))
		{
			//interstitial not enabled from AdServer
		}
		else
		{
			// For example, "INTERSTITIALS:YUME|TAPJOY|SOLSATRA" gives ["YUME", "TAPJOY",
			// "SOLSATRA"], tried left to right.
			res = res.replace("INTERSTITIALS:", "");
			String[] tabTypes = res.split("\\|");
			String nextType;
			// When the static interstitialState is "CHARTBOOST", the server's list is ignored and
			// only Chartboost is tried.
			if ("CHARTBOOST".equals(AdServer.interstitialState))
			{
				tryAdNetwork("CHARTBOOST");
			}
			else
			{
				// try each network in turn until one succeeds
				for (int ii = 0; ii < tabTypes.length; ii++)
				{
					nextType = tabTypes[ii];
					if (tryAdNetwork(nextType))
					{
						break;
					}
				}
			}
		}
		// Reached after every normal return path, whether or not a network accepted.
		adServer.interstitialLoading = false;
	}
}
