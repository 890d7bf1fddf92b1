package com.solsatra.android.ANMP.GloftF3HM;

final class AdViewShower implements Runnable
{
    final AdServer.ShowBannerThread thread;

    AdViewShower(AdServer.ShowBannerThread bannerThread)
    {
        thread = bannerThread;
    }

    public final void run()
    {
        // 0 is View.VISIBLE; this shows the whole ad container, put into the banner's place the
        // first time.
        if(thread.adServer.adContainer.getParent() == null)
            thread.container.addView(thread.adServer.adContainer, thread.adServer.bannerLayoutParams);
        thread.adServer.adContainer.setVisibility(0);
    }
}
