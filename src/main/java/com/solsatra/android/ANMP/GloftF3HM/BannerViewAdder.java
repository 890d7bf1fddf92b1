package com.solsatra.android.ANMP.GloftF3HM;

import android.widget.RelativeLayout;

final class BannerViewAdder implements Runnable
{
    final AdServer.ShowBannerThread thread;

    BannerViewAdder(AdServer.ShowBannerThread bannerThread)
    {
        thread = bannerThread;
    }

    public final void run()
    {
        try
        {
            // -2 is WRAP_CONTENT for both dimensions.
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-2, -2);
            int rules[] = thread.adServer.bannerLayoutParams.getRules();
            // Copies only the boolean rules (value -1, TRUE) from the configured params; anchored
            // rules are not carried over.
            for(int i = 0; i < rules.length; i++)
                if(rules[i] == -1)
                    layoutparams.addRule(i);

            // Any failure, such as the view already having a parent, is swallowed.
            thread.container.addView(thread.adServer.burstlyBannerView, layoutparams);
        }
        catch(Exception exception) { }
    }
}
