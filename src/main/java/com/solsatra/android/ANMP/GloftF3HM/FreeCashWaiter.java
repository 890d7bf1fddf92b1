/*
 * Polls server.freeCashAvailable until it turns true or 10 seconds pass, then posts a
 * FreeCashResultToast to the UI thread to show the outcome.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.widget.Button;

final class FreeCashWaiter implements Runnable
{
    final AdServerActivity activity;
    final Button button;

    FreeCashWaiter(AdServerActivity serverActivity, Button freeCashButton)
    {
        activity = serverActivity;
        button = freeCashButton;
    }

    public final void run()
    {
        long startTime = System.currentTimeMillis();
        // Busy-waits up to 10 seconds for the server to report availability.
        do
        {
            // Elapsed time is measured from startTime, e.g. a check at 10001 ms ends the wait even
            // if availability is still false.
            if(activity.server.freeCashAvailable || System.currentTimeMillis() - startTime > 10000L)
            {
                activity.runOnUiThread(new FreeCashResultToast(this));
                return;
            }
        } while(true);
    }
}
