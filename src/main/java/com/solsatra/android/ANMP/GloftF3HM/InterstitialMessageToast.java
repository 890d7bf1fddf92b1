/*
 * Holds a message and, when run, shows it as a short toast with the interstitial activity as its
 * context.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.widget.Toast;

final class InterstitialMessageToast implements Runnable
{
    final AdServerInterstitial interstitial;
    final String message;

    InterstitialMessageToast(AdServerInterstitial adServerInterstitial, String text)
    {
        interstitial = adServerInterstitial;
        message = text;
    }

    public final void run()
    {
        Toast.makeText(interstitial, message, Toast.LENGTH_SHORT).show();
    }
}
