/*
 * Builds the address with Game.buildRateURL from Game.facebookHitUrl and opens a new connection on
 * every run, so each run sends one GET. The running thread blocks until the response line arrives.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pings the rate URL and ignores the result. The body is never read, and errors are only printed.
 */
final class RateGameRunnable implements Runnable {
    public final void run() {
        try {
            String rateUrl = Game.buildRateURL(Game.facebookHitUrl);
            Log.e("HDV11111111111111", "onLaunchGame() serverURL: " + rateUrl);
            URL url = new URL(rateUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Sets a 1500 ms connect timeout but no read timeout.
            connection.setConnectTimeout(1500);
            connection.setRequestMethod("GET");
            // Asks the server to close the connection after the reply, rather than keep it open
            // for reuse.
            connection.setRequestProperty("Connection", "close");
            // Asking for the response code is what actually sends the GET.
            connection.getResponseCode();
            // disconnect releases the connection even though the body stays unread.
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
