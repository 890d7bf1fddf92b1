/*
 * Shows the activity's interstitial ad, then nulls the field so the same ad object is not shown
 * again.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class InterstitialShower implements Runnable
{
    final AdMobInterstitialActivity activity;

    InterstitialShower(AdMobInterstitialActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        activity.interstitialAd.show();
        activity.interstitialAd = null;
    }
}
