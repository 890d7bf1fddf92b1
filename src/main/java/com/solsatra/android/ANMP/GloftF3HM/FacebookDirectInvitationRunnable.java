package com.solsatra.android.ANMP.GloftF3HM;

import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;

/**
 * Sends the game request to the given ids when run.
 */
final class FacebookDirectInvitationRunnable implements Runnable{
   final String facebookIds;
   final String inviteMessage;

   FacebookDirectInvitationRunnable(String ids, String message){
      facebookIds = ids;
      inviteMessage = message;
   }
   public final void run(){FacebookAndroidGLSocialLib.sendGameRequestToFriends(facebookIds, inviteMessage);}
}
