/*
 * Makes the shared Game.loadingBar visible and logs it; running it again while the bar is shown
 * changes nothing.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;
import android.view.View;

final class ShowLoadingViewRunnable implements Runnable {
    /**
     * Changes view visibility, so it must run on the UI thread.
     */
    @Override
    public final void run()
    {
        Log.i("NFL 2013 Pro Freemium HD+", "mLoadingView is visible");
        Game.loadingBar.setVisibility(View.VISIBLE);
    }
}
