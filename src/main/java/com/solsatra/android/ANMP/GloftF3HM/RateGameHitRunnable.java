/*
 * Runs one blocking request through Game.getHttpResponse, so its thread waits for the reply; a URL
 * such as "a b" is requested as "ab".
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class RateGameHitRunnable implements Runnable {
    @Override
    public final void run() {
        // Spaces are stripped from the URL before the request. The response is used only to log
        // success.
        String rateGameResponse = Game.getHttpResponse(Game.rateGameUrl.replace(" ", ""));
        if (!rateGameResponse.equals("") || rateGameResponse == null) {
            Log.i("RateTheGame", " RateTheGame HIT success ");
        }
    }
}
