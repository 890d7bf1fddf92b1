package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;
import android.widget.Toast;

/**
 * Rereads freeCashAvailable on the UI thread, so the button can still appear if availability
 * arrived after the waiter timed out.
 */
final class FreeCashResultToast implements Runnable
{
    final FreeCashWaiter task;

    FreeCashResultToast(FreeCashWaiter waiter)
    {
        task = waiter;
    }

    public final void run()
    {
        if(task.activity.server.freeCashAvailable)
        {
            Toast.makeText(task.activity, "Free cash available.", Toast.LENGTH_SHORT).show();
            task.button.setVisibility(View.VISIBLE);
        } else
        {
            Toast.makeText(task.activity, "No free cash available.", Toast.LENGTH_SHORT).show();
            task.button.setVisibility(View.GONE);
        }
    }
}
