/*
 * Built with its owning Game. When run, it writes a DevTag info line naming the show-login
 * request, then starts the Facebook login through the library's static Login.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;

final class FacebookShowLoginRunnable implements Runnable{
	final Game game;
	
	FacebookShowLoginRunnable(Game owner){
		game = owner;
	}
    /**
     * Makes the same call as FacebookLoginRunnable: starts the login flow.
     */
    public final void run()
    {
        Log.i("DevTag", "handleFacebook_showLoginDialog");
        FacebookAndroidGLSocialLib.Login();
    }
}
