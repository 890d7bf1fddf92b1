package com.solsatra.android.ANMP.GloftF3HM;

final class AdViewShower implements Runnable
{
    final AdServer$ShowBannerThread thread;

    AdViewShower(AdServer$ShowBannerThread bannerThread)
    {
        thread = bannerThread;
    }

    public final void run()
    {
        // 0 is View.VISIBLE; this shows the whole ad container.
        thread.adServer.adContainer.setVisibility(0);
    }
}
