/*
 * Consumes every key sent to the retry dialog, Back included, by returning true, so pressing the
 * button is the only way to close it.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class RetryDialogKeyListener implements DialogInterface.OnKeyListener {
	final ShowRetryDialogTask retryDialogTask;
	
	RetryDialogKeyListener(ShowRetryDialogTask task){
		retryDialogTask = task;
	}
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        return true;
    }

}
