/*
 * Requests Game.freeCashRequestUrl over HTTP and only logs a success line when the response is
 * neither null nor empty.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class FreeCashRequestRunnable implements Runnable {
    @Override
    public final void run() {
        String freeCashResponse = Game.getHttpResponse(Game.freeCashRequestUrl);
        if (freeCashResponse != null && !freeCashResponse.equals("")) {
            Log.i("Free Cash Hit", " AD_REQUEST_FREE_CASH_URL HIT success ");
        }
    }
}
