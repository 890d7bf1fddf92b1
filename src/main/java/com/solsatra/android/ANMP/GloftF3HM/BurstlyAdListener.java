/*
 * Keeps AdServer.burstlyBannerReady in step with Burstly banner events. Loads that are not
 * interstitial, and precaches, set the flag to true. Display failures, load failures and throttled
 * requests set it to false. Each of these events also interrupts adServer.bannerThread, but only
 * while adServer.burstlyShowing is true. Every other callback is empty.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.burstly.lib.ui.AdSize;
import com.burstly.lib.ui.IBurstlyAdListener;

final class BurstlyAdListener implements IBurstlyAdListener {
	/**
	 * Shared AdServer whose burstlyBannerReady flag and bannerThread are written by the callbacks
	 * below.
	 */
	final AdServer adServer;
	
	BurstlyAdListener(AdServer server){
		adServer = server;
	}
	
	/**
	 * The empty callbacks here and below only satisfy IBurstlyAdListener and never touch AdServer.
	 */
	public final void adNetworkDismissFullScreen(String param1)
    {
    }

    public final void adNetworkPresentFullScreen(String param1)
    {
    }

    public final void adNetworkWasClicked(String param1)
    {
    }

    public final void attemptingToLoad(String param1)
    {
    }

    /**
     * Only a load reported as not interstitial marks the banner ready.
     */
    public final void didLoad(String network, boolean interstitial)
    {
        if(!interstitial){
            adServer.burstlyBannerReady = true;
            // The flag is written before the interrupt, so by the Java memory model the
            // interrupted thread sees the new value once it detects the interrupt. A null
            // bannerThread or any exception from interrupt is caught and ignored.
            if (adServer.burstlyShowing) {
                try {
                    adServer.bannerThread.interrupt();
                }
                catch (Exception e) {}
            }
        }
    }



    /**
     * Unlike didLoad, there is no interstitial check here, so any precache marks the banner ready.
     */
    public final void didPrecacheAd(String param1)
    {
        adServer.burstlyBannerReady = true;
        if (adServer.burstlyShowing) {
            try {
                adServer.bannerThread.interrupt();
            }
            catch (Exception e) {}
        }

    }

    public final void failedToDisplayAds()
    {
        adServer.burstlyBannerReady = false;
        if (adServer.burstlyShowing) {
            try {
                adServer.bannerThread.interrupt();
            }
            catch (Exception e) {}
        }
    }

    public final void failedToLoad(String param1)
    {
        adServer.burstlyBannerReady = false;
        if (adServer.burstlyShowing) {
            try {
                adServer.bannerThread.interrupt();
            }
            catch (Exception e) {}
        }
    }

    public final void finishRequestToServer()
    {
    }

    public final void onCollapse()
    {
    }

    public final void onExpand(boolean param1)
    {
    }

    public final void onHide()
    {
    }

    public final void onShow()
    {
    }

    /**
     * A throttled request is handled exactly like failedToLoad: the banner is not ready.
     */
    public final void requestThrottled(int param1)
    {
        adServer.burstlyBannerReady = false;
        if (adServer.burstlyShowing) {
            try {
                adServer.bannerThread.interrupt();
            }
            catch (Exception e) {}
        }
    }

    public final void startRequestToServer()
    {
    }

    public final void viewDidChangeSize(AdSize param1, AdSize param2)
    {
    }
}
