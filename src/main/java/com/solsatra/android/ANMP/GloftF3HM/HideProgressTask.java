package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

/**
 * Reverses ShowProgressTask: dismisses the dialog, clears the reference and resets progressState
 * to -1.
 */
final class HideProgressTask implements Runnable {
	final Game game;
	
	HideProgressTask(Game owner){
		game = owner;
	}
    public final void run()
    {
        // With no dialog present, the exception is swallowed here and the background reset is
        // skipped.
        try
        {
            Game.progressDialog.dismiss();
            Game.progressDialog = null;
            Game.progressState = -1;
            Game.gameView.setBackgroundColor(0);

            Log.i("Dev.Sample", "handleProgressHide 555555");

        }
        catch(Exception e)
        {
            Log.i("Dev.Sample", "handleProgressHide 666666");
        }
    }
}
