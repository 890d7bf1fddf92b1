/*
 * Builds a dialog that cannot be cancelled, showing Game.spinnerMessage with Game.spinnerTitle as
 * the label of its one button. MessageDialogKeyListener blocks keys, and
 * MessageDialogClickListener closes the dialog and notifies native code.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.AlertDialog;

/**
 * Shows a one-button modal message built from Game.spinnerMessage and Game.spinnerTitle.
 */
final class ShowMessageDialogTask implements Runnable {
	final Game game;
	
	ShowMessageDialogTask(Game owner){
		game = owner;
	}
    public final void run()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(Game.instance);
        builder.setMessage(Game.spinnerMessage).setCancelable(false).setOnKeyListener(new MessageDialogKeyListener(this))
        .setPositiveButton(Game.spinnerTitle, new MessageDialogClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();

    }


}
