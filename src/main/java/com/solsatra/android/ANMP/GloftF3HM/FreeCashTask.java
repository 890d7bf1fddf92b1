/*
 * Fills the free-cash URL template with the language, game code, device id, manufacturer_model, OS
 * release and game version, and then removes every space. It sends the URL with
 * AdServer.getHttpResponse and records the answer in freeCashAvailable. The URL is stored on
 * adServer.freeCashUrl, the same field OffersTask writes.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Build;
import android.util.Log;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;

/**
 * Asks the ad server whether free cash is available and records the answer in freeCashAvailable.
 */
final class FreeCashTask implements Runnable
{
	final AdServer adServer;

	FreeCashTask(AdServer s)
	{
		adServer = s;
	}

	@Override
	public final void run()
	{
		Log.i("AdServerDebug", "==============GetFreeCash()=============");

		String lUDID = Device.getDeviceId();
		String lDevice = Build.MANUFACTURER + "_" + Build.MODEL;
		String lFirmware = Build.VERSION.RELEASE;

		// The placeholders are the same as for the ad server URL.
		adServer.freeCashUrl = adServer.freeCashUrlTemplate.replace("LANGUAGE", adServer.languageCodes[adServer.languageIndex]);
		// String.replace is literal and runs in order, so a value substituted earlier is scanned
		// again by each later placeholder.
		adServer.freeCashUrl = adServer.freeCashUrl.replace("GAME_CODE", adServer.gameCode);
		adServer.freeCashUrl = adServer.freeCashUrl.replace("UDID", lUDID);
		adServer.freeCashUrl = adServer.freeCashUrl.replace("DEVICE_NAME", lDevice);
		adServer.freeCashUrl = adServer.freeCashUrl.replace("FIRMWARE", lFirmware);
		adServer.freeCashUrl = adServer.freeCashUrl.replace("GAMEVERSION", adServer.gameVersion);
		// This also strips spaces from substituted values, for example "samsung_Galaxy Nexus"
		// becomes "samsung_GalaxyNexus", as well as any spaces in the template.
		adServer.freeCashUrl = adServer.freeCashUrl.replaceAll(" ", "");

		Log.i("ADSERVER", "********************|| Checking free cash...");
		Log.i("ADSERVER", "********************|| free cash request: ||********************" + " " + adServer.freeCashUrl);

		String res = AdServer.getHttpResponse(adServer.freeCashUrl);
		Log.i("ADSERVER", "********************|| free cash response: ||********************" + " " + res);

		// Any other non-empty body counts as available, for example "FREE:TAPOFFERS" sets true.
		// Only null, "" or "0" mean none.
		if (res == null || res.equals("") || res.equals("0"))
		{
			adServer.freeCashAvailable = false;
			Log.i("ADSERVER", "********************|| no free cash ");
		}
		else
		{
			adServer.freeCashAvailable = true;
		}
	}
}
