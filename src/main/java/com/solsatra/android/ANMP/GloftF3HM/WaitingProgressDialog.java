package com.solsatra.android.ANMP.GloftF3HM;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The waiting spinner of ShowSpinner style 1 (ShowProgressRunnable), in the WaitingBar theme.
 */
final class WaitingProgressDialog extends ProgressDialog {
    WaitingProgressDialog(Game game, Context context, int theme) {
        super(context, theme);
    }
}
