/*
 * Handles any message by dismissing the shared static progress dialog, if it exists, and clearing
 * the reference, so later messages do nothing.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Handler;
import android.os.Message;

final class ProgressDismissHandler extends Handler
{
    public final void handleMessage(Message message)
    {
        if(FacebookListActivity.progressDialog != null)
        {
            FacebookListActivity.progressDialog.dismiss();
            FacebookListActivity.progressDialog = null;
        }
    }
}
