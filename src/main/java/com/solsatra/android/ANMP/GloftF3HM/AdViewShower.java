package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

final class AdViewShower implements Runnable
{
    final AdServer.ShowBannerThread thread;

    AdViewShower(AdServer.ShowBannerThread bannerThread)
    {
        thread = bannerThread;
    }

    public final void run()
    {
        // Shows the whole ad container, put into the banner's place the first time.
        if(thread.adServer.adContainer.getParent() == null)
            thread.container.addView(thread.adServer.adContainer, thread.adServer.bannerLayoutParams);
        thread.adServer.adContainer.setVisibility(View.VISIBLE);
    }
}
