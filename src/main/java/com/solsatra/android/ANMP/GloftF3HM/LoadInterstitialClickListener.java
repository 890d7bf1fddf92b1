/*
 * Forwards each click to activity.server.loadInterstitial, reading server at click time rather
 * than at construction, and ignores which view was clicked, so one instance can serve several
 * buttons.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that starts loading an interstitial.
 */
final class LoadInterstitialClickListener
    implements View.OnClickListener
{
    final AdServerActivity activity;

    LoadInterstitialClickListener(AdServerActivity serverActivity)
    {
        activity = serverActivity;
    }

    public final void onClick(View view)
    {
        activity.server.loadInterstitial();
    }
}
