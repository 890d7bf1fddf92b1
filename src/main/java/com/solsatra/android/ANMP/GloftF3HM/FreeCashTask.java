package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Build;
import android.util.Log;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;

/**
 * Asks the ad server whether free cash is available and records the answer in interstitialEnabled.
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

		// Here lastResponse holds the request URL being built, not a response; the placeholders
		// are the same as for the ad server URL.
		adServer.lastResponse = adServer.freeCashUrlTemplate.replace("LANGUAGE", adServer.languageCodes[adServer.languageIndex]);
		adServer.lastResponse = adServer.lastResponse.replace("GAME_CODE", adServer.gameCode);
		adServer.lastResponse = adServer.lastResponse.replace("UDID", lUDID);
		adServer.lastResponse = adServer.lastResponse.replace("DEVICE_NAME", lDevice);
		adServer.lastResponse = adServer.lastResponse.replace("FIRMWARE", lFirmware);
		adServer.lastResponse = adServer.lastResponse.replace("GAMEVERSION", adServer.gameVersion);
		adServer.lastResponse = adServer.lastResponse.replaceAll(" ", "");

		Log.i("ADSERVER", "********************|| Checking free cash...");
		Log.i("ADSERVER", "********************|| free cash request: ||********************" + " " + adServer.lastResponse);

		String res = AdServer.getHttpResponse(adServer.lastResponse);
		Log.i("ADSERVER", "********************|| free cash response: ||********************" + " " + res);

		// A null, empty or "0" body means nothing is on offer; any other body turns it on.
		if (res == null || res.equals("") || res.equals("0"))
		{
			adServer.interstitialEnabled = false;
			Log.i("ADSERVER", "********************|| no free cash ");
		}
		else
		{
			adServer.interstitialEnabled = true;
		}
	}
}
