package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that starts loading an interstitial.
 */
final class AdActivityFourthClickListener
    implements android.view.View.OnClickListener
{
    final AdServerActivity activity;

    AdActivityFourthClickListener(AdServerActivity adserveractivity)
    {
        activity = adserveractivity;
    }

    public final void onClick(View view)
    {
        activity.server.loadInterstitial();
    }
}
