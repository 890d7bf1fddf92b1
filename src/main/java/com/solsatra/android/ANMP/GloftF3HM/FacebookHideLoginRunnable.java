/*
 * A Runnable built with its owning Game. When run, it writes one info line under the DevTag tag
 * and changes no state.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class FacebookHideLoginRunnable implements Runnable{
	final Game game;
	
	FacebookHideLoginRunnable(Game owner){
		game = owner;
	}
    /**
     * Only logs; no dialog is hidden.
     */
    public final void run()
    {
        Log.i("DevTag", "handleFacebook_hideLoginDialog");
    }
}
