/*
 * Sends a single low-priority GET to the HD loading URL built by Game.buildURL with two fixed
 * query parameters, and discards both the response and every error.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

final class HDTrackingRunnable implements Runnable {

    @Override
    public final void run()
    {
        // The lowest thread priority, so this check yields to other work.
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        try
        {
            String requestUrl = Game.buildURL(Game.hdLoadingUrl) + "&check=2&enc=1";
            // Sends one GET with check=2 and enc=1 appended to the built URL. Every failure, an
            // unknown host included, is swallowed.
            HttpURLConnection conn = (HttpURLConnection)new URL(requestUrl).openConnection();
            // The connect timeout is Game.hdLoadingDelay in milliseconds. No read timeout is set.
            conn.setConnectTimeout(Game.hdLoadingDelay);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Connection", "close");
            // Reading the response code is what actually sends the request. The code itself is
            // ignored.
            conn.getResponseCode();
            conn.disconnect();
        }
        catch (UnknownHostException e)
        {
        }
        catch (Exception e)
        {
        }
    }
}
