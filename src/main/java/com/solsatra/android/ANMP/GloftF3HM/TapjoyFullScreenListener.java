/*
 * Full-screen ad listener. Both callbacks set interstitialPending. The no-argument one marks the
 * ad ready and shows it at once, while the int one marks it not ready.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.ae;

final class TapjoyFullScreenListener implements ae {

final AdServer adServer;
	
	TapjoyFullScreenListener(AdServer server){
		adServer = server;
	}

    public final void a()
    {
    	adServer.interstitialPending = true;
        adServer.fullScreenReady = true;
            TapjoyConnect.getTapjoyConnectInstance();
            TapjoyConnect.showFullScreenAd();
    }

    public final void a(int i)
    {
    	adServer.interstitialPending = true;
        adServer.fullScreenReady = false;
    }
}
