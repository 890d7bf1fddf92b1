/*
 * Reads Game.spinnerMessage when it runs, so the text set just before posting is what appears. The
 * null check and the assignment happen on the thread that shows the dialog, and that keeps two
 * posts from each creating a dialog.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

/**
 * Shows one non-cancelable waiting dialog. It does nothing if a dialog already exists, so repeated
 * posts never stack dialogs.
 */
final class ShowProgressRunnable implements Runnable {
	final Game game;
	
	ShowProgressRunnable(Game owner){
		game = owner;
	}
    public final void run()
    {
        if (Game.progressDialog == null) {
            Log.i("Dev.Sample", "progressDialog = new ProgressDialog(m_sInstance, R.style.WaitingBar);");
            // dim the game view behind the dialog
            Game.glSurfaceView.setBackgroundColor(0x90000000);
            // Kept in Game.progressDialog so that HideProgressRunnable can dismiss it and undo the
            // dimming.
            Game.progressDialog = new WaitingProgressDialog(Game.instance, R.style.WaitingBar);
            // Non-cancelable, so the back key cannot close it; it ends only when code dismisses
            // Game.progressDialog.
            Game.progressDialog.setCancelable(false);

            Game.progressDialog.setMessage(Game.spinnerMessage);
            Game.progressDialog.show();

            Log.i("Dev.Sample", "progressDialog.show()2222");

        }

    }
}
