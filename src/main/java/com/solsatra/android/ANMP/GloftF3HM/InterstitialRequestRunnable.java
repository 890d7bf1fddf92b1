/*
 * Requests Game.interstitialUrl with every space removed and only logs a success line when the
 * response is neither null nor empty.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class InterstitialRequestRunnable implements Runnable {
    @Override
    public final void run() {
        String interstitialResponse = Game.getHttpResponse(Game.interstitialUrl.replace(" ", ""));
        if (interstitialResponse != null && !interstitialResponse.equals("")) {
            Log.i("FX", " AD_REQUEST_INTERSTITIALS HIT success ");
        }
    }
}
