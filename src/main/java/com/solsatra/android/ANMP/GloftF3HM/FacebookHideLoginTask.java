package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class FacebookHideLoginTask implements Runnable{
	final Game game;
	
	FacebookHideLoginTask(Game owner){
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
