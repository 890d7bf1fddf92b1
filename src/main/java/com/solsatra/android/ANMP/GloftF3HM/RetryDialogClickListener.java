/*
 * Button handler for the retry dialog. It sets Game.gameView to mode 1, reversing the setMode(0)
 * that ShowRetryDialogTask made before it showed the dialog.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;
import android.util.Log;

final class RetryDialogClickListener implements DialogInterface.OnClickListener {
	final ShowRetryDialogTask retryDialogTask; 
	
	RetryDialogClickListener(ShowRetryDialogTask task){
		retryDialogTask = task;
	}
    public final void onClick(DialogInterface dialog, int id) {
        Log.i("HH2013", "onclick");
        Game.gameView.setMode(1);
    }
}
