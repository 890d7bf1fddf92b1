/*
 * Destroys the interstitial's web view and empties its container, then requests garbage collection
 * and finishes the activity.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class InterstitialCleanup implements Runnable
{
    final AdServerInterstitial interstitial;

    InterstitialCleanup(AdServerInterstitial adServerInterstitial)
    {
        interstitial = adServerInterstitial;
    }

    public final void run()
    {
        // Exceptions, e.g. a null webView from an earlier cleanup, are swallowed so finish still
        // runs.
        try
        {
            interstitial.webView.destroy();
            interstitial.webView = null;
            interstitial.container.removeAllViews();
        }
        catch(Exception exception) { }
        System.gc();
        interstitial.finish();
    }
}
