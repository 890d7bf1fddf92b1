/*
 * Closes Game's progress dialog, drops the reference, resets spinnerMode and sets the GL surface
 * background to colour 0, logging which path ran.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

/**
 * Reverses ShowProgressRunnable: dismisses the dialog, clears the reference and resets spinnerMode
 * to -1.
 */
final class HideProgressRunnable implements Runnable {
	final Game game;
	
	HideProgressRunnable(Game owner){
		game = owner;
	}
    public final void run()
    {
        // With no dialog present, the exception is swallowed here and the background reset is
        // skipped.
        try
        {
            Game.progressDialog.dismiss();
            // The reference is cleared only after dismiss succeeds. If dismissal throws,
            // spinnerMode also keeps its old value.
            Game.progressDialog = null;
            Game.spinnerMode = -1;
            Game.glSurfaceView.setBackgroundColor(0);

            Log.i("Dev.Sample", "handleProgressHide 555555");

        }
        catch(Exception e)
        {
            Log.i("Dev.Sample", "handleProgressHide 666666");
        }
    }
}
