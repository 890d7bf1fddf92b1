/*
 * Sets burstlyShowing before asking the banner view for an ad, so the flag is already true when
 * the request starts.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class BannerAdRequester implements Runnable
{
    final AdServer.ShowBannerThread thread;

    BannerAdRequester(AdServer.ShowBannerThread bannerThread)
    {
        thread = bannerThread;
    }

    public final void run()
    {
        thread.adServer.burstlyShowing = true;
        thread.adServer.burstlyBannerView.sendRequestForAd();
    }
}
