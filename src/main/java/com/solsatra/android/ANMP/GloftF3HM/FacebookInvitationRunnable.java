/*
 * Sends one Facebook game request through FacebookAndroidGLSocialLib.sendGameRequestToFriends,
 * using the ids string and the message fixed at construction.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;

final class FacebookInvitationRunnable implements Runnable {
	/**
	 * A single string; any splitting or format check is left to the library call.
	 */
	final String facebookIds;
	final String inviteMessage;
	
	/**
	 * Both values are captured here and sent unchanged when the task runs. Both also go to the
	 * debug log.
	 */
	FacebookInvitationRunnable(String ids, String message){
		facebookIds = ids;
		inviteMessage = message;
	}
    public final void run(){
        Log.d("Game.java", "Facebook_SendInvitation ids " + facebookIds + " m_msg " + inviteMessage);
        FacebookAndroidGLSocialLib.sendGameRequestToFriends(facebookIds, inviteMessage);

    }

}
