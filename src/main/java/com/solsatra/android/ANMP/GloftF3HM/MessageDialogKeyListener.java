/*
 * Consumes every key the message dialog receives, Back included, by logging the key code and
 * returning true. The dialog's button is its only way out.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

final class MessageDialogKeyListener implements DialogInterface.OnKeyListener {
	final ShowMessageDialogTask showDialogTask;
	
	MessageDialogKeyListener(ShowMessageDialogTask task){
		showDialogTask = task;
	}
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        Log.i("HH2013", "4 <- Back Key -  onKey keyCode = " + keyCode);
        return true;
    }

}
