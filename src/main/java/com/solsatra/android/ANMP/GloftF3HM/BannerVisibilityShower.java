/*
 * Sets the ad server's web view to VISIBLE when run, reaching the server through the banner thread
 * it was built with.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Makes the ad web view visible.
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
        thread.adServer.webView.setVisibility(View.VISIBLE);
    }
}
