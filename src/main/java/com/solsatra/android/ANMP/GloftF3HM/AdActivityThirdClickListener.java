package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that asks the server to refresh capped ads.
 */
final class AdActivityThirdClickListener
    implements android.view.View.OnClickListener
{
    final AdServerActivity activity;

    AdActivityThirdClickListener(AdServerActivity adserveractivity)
    {
        activity = adserveractivity;
    }

    public final void onClick(View view)
    {
        activity.server.refreshCappedAds();
    }
}
