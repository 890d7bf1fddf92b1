/*
 * Builds a short toast from Game.toastMessage and then lengthens it to LENGTH_LONG before showing
 * it; each run creates a new toast rather than reusing the last one.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.widget.Toast;

final class ShowToastRunnable implements Runnable {
    /**
     * Shows Game.toastMessage. Game.toast always holds the most recent toast.
     */
    public final void run()
    {
        Game.toast = Toast.makeText(Game.instance, Game.toastMessage, Toast.LENGTH_SHORT);
        Game.toast.setDuration(Toast.LENGTH_LONG);
        Game.toast.show();
    }
}
