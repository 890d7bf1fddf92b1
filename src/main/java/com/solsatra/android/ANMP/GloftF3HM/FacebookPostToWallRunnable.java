/*
 * Reads the post fields from Game's static fields when run, not when built. Values changed between
 * posting and running are therefore the ones sent.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;

final class FacebookPostToWallRunnable implements Runnable {
	final Game game;
	
	FacebookPostToWallRunnable(Game owner){
		game = owner;
	}
    /**
     * Hands the post that Facebook_PostToMyWall stored in Game to the Facebook library.
     */
    public final void run()
    {
        FacebookAndroidGLSocialLib.PostToWall_facade(Game.postMessage, Game.postLink, Game.postTitle, Game.postPicture, Game.postDescription, "");
    }

}
