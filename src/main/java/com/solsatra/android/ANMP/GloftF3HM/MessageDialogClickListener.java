/*
 * Button handler for the message dialog: it clears Game.spinnerVisible, passes 0 to
 * Game.nativeIsShowDialog, and then cancels the dialog.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;
import android.util.Log;

final class MessageDialogClickListener implements DialogInterface.OnClickListener {
	final ShowMessageDialogTask showDialogTask;
	
	MessageDialogClickListener(ShowMessageDialogTask task){
		showDialogTask = task;
	}
    public final void onClick(DialogInterface dialog, int id) {
        Log.i("HH2013", "onClick");
        Game.spinnerVisible = false;
        Game.nativeIsShowDialog(0);
        dialog.cancel();
    }

}
