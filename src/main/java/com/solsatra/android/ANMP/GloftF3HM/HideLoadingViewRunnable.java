/*
 * Hides Game.loadingBar and logs it. Because it touches a view, it must run on the UI thread.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;
import android.view.View;

final class HideLoadingViewRunnable implements Runnable {
    /**
     * Uses GONE rather than INVISIBLE, so the bar also gives up its layout space.
     */
    @Override
    public final void run()
    {
        Log.i("NFL 2013 Pro Freemium HD+", "mLoadingView is gone");
        Game.loadingBar.setVisibility(View.GONE);
    }
}
