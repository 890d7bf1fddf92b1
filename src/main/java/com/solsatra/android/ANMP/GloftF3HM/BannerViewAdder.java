/*
 * Adds the ad banner view to the banner thread's container at wrap-content size, copying placement
 * from the server's configured banner layout params.
 */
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
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // getRules is indexed by rule verb, e.g. an ALIGN_PARENT_BOTTOM entry equal to TRUE
            // becomes addRule(ALIGN_PARENT_BOTTOM) on the new params.
            int rules[] = thread.adServer.bannerLayoutParams.getRules();
            // Copies only the boolean rules (RelativeLayout.TRUE) from the configured params; anchored
            // rules are not carried over.
            for(int i = 0; i < rules.length; i++)
                if(rules[i] == RelativeLayout.TRUE)
                    layoutParams.addRule(i);

            // Any exception, such as the view already having a parent, is dropped and the banner
            // is not added.
            thread.container.addView(thread.adServer.burstlyBannerView, layoutParams);
        }
        catch(Exception exception) { }
    }
}
