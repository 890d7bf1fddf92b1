/*
 * Forwards each click to activity.server.refreshCappedAds, reading server at click time; the
 * clicked view is ignored, so one instance can serve several buttons.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that asks the server to refresh capped ads.
 */
final class RefreshCappedAdsClickListener
    implements View.OnClickListener
{
    final AdServerActivity activity;

    RefreshCappedAdsClickListener(AdServerActivity serverActivity)
    {
        activity = serverActivity;
    }

    public final void onClick(View view)
    {
        activity.server.refreshCappedAds();
    }
}
