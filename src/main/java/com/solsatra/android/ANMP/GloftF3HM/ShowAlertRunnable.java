/*
 * Reads the three Game fields when it runs rather than when it is posted. The button has no
 * listener, so pressing it only closes the alert.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.AlertDialog;

/**
 * Shows the one-button alert of Game.showAlert (alertTitle, alertMessage, alertButton).
 */
final class ShowAlertRunnable implements Runnable {
    public final void run() {
        new AlertDialog.Builder(Game.instance).setTitle(Game.alertTitle)
                .setMessage(Game.alertMessage)
                .setPositiveButton(Game.alertButton, null).show();
    }
}
