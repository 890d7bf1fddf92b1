package com.solsatra.android.ANMP.GloftF3HM;

/**
 * Makes the ad web view visible; 0 is View.VISIBLE.
 */
final class BannerVisibilityShower implements Runnable
{
    final AdServer.ShowBannerThread thread;

    BannerVisibilityShower(AdServer.ShowBannerThread bannerThread)
    {
        thread = bannerThread;
    }

    public final void run()
    {
        thread.adServer.webView.setVisibility(0);
    }
}
