/*
 * Applies each ProgressThread report to Game.progressDialog on the handler's thread. It shows the
 * percentage and the count, and once the loaded count reaches the total it dismisses the dialog
 * and stops the thread.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ProgressUpdateHandler extends Handler {
    final Game game;

    ProgressUpdateHandler(Game activity) {
        game = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // Messages that arrive when no progress dialog exists are dropped.
        if (Game.progressDialog == null) {
            Log.i("JDoe", "================progressDialog null");
            return;
        }

        // arg1 is the loaded count and arg2 the total. For example, 3 of 12 shows 25 percent, and
        // integer division rounds down.
        int loaded = message.arg1;
        int total = message.arg2;
        if (Game.progressDialog != null) {
            Game.progressDialog.setProgress(total == 0 ? 0 : loaded * 100 / total);
            Game.progressDialog.setMessage("Loading Friends: " + loaded + "/" + total);
        }
        // The dialog closes only once loading reaches the total, and a total of 0 never closes it.
        if ((loaded >= total) && (total != 0)) {
            // Dismisses through the activity's managed dialog id DIALOG_PROGRESS, and then stops
            // the 100 ms reports so none arrive after the dialog is gone.
            game.dismissDialog(Game.DIALOG_PROGRESS);
            if (Game.progressThread != null)
                Game.progressThread.setState(0);
			Game.glLiveListReady = false;
        }
    }
}
