/*
 * Ad listener that records whether a banner arrived. On success it posts WebViewScaleTask to the
 * UI thread to fit and show the view. Both callbacks interrupt the banner thread, ending any sleep
 * or wait it is in.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

import com.tapjoy.w;

final class TapjoyAdListener implements w {

    final AdServer adServer;
    
    TapjoyAdListener(AdServer server){
    	adServer = server;
    }

    public final void a()
    {
    	adServer.adLoaded = false;
        try
        {
        	adServer.bannerThread.interrupt();
        }
        catch(Exception exception) { }
    }

    public final void a(View view)
    {
    	adServer.adLoaded = true;
    	adServer.activity.runOnUiThread(new WebViewScaleTask(this, view));
        try
        {
        	adServer.bannerThread.interrupt();
        }
        catch(Exception exception) { }
    }
}
