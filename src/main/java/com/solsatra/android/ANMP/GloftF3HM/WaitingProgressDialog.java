/*
 * Adds nothing to ProgressDialog: the constructor passes the context and theme resource straight
 * through, so all behaviour is the platform dialog's.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The waiting spinner that ShowProgressRunnable shows for ShowSpinner (any style but 0) and
 * ShowWaitingPopup, in the WaitingBar theme.
 */
final class WaitingProgressDialog extends ProgressDialog {
    WaitingProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
