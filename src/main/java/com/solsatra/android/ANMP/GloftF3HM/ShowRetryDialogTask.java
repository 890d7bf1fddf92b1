/*
 * Puts Game.gameView in mode 0 and resets it, then shows a dialog that cannot be cancelled, with
 * Game.retryMessage and one button whose label Game.retryIndex picks. Pressing the button sets
 * mode 1. Any exception is swallowed silently, including an index outside 0..9.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.AlertDialog;

final class ShowRetryDialogTask implements Runnable {
    public final void run() {

        try {

            Game.gameView.setMode(0);
            Game.gameView.reset();

            // The order matters because Game.retryIndex indexes this array directly: for example,
            // index 2 gives SPRING_RETRY_MISSION.
            int[] stringsID = {
                R.string.SPRING_GAME_OVER_OK,
                R.string.SPRING_OK,
                R.string.SPRING_RETRY_MISSION,
                R.string.SPRING_SKIP_MISSION,
                R.string.SPRING_NEXT_MISSION,
                R.string.SPRING_EXIT_TO_MENU,
                R.string.SPRING_RETRY_RACE,
                R.string.SPRING_EXIT_TO_MAIN,
                R.string.SPRING_ERROR_OK,
                R.string.SPRING_SKIP_RACE,
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(Game.instance);

            builder.setMessage(Game.retryMessage).setCancelable(false).setOnKeyListener(new RetryDialogKeyListener(this))
            .setPositiveButton(Game.instance.getString(stringsID[Game.retryIndex]), new RetryDialogClickListener(this));
            AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception ex) 
        {
        }
    }

}
