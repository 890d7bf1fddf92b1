/*
 * A Runnable built with its owning Game. When run, it logs one DevTag line and calls
 * FacebookAndroidGLSocialLib.Login, the same call FacebookShowLoginRunnable makes.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;

final class FacebookLoginRunnable implements Runnable{
	final Game game;
	
	FacebookLoginRunnable(Game owner){
		game = owner;
	}
    /**
     * Only starts the login flow. The result is not handled here.
     */
    public final void run()
    {
        Log.i("DevTag", "handleFacebook_Login");
		FacebookAndroidGLSocialLib.Login();
    }

}
