/*
 * Sends a fixed FQL query for the uids of the user's friends with is_app_user = 0, as a GET on
 * "/fql" carrying the access token and a GetFriendsNotPlayingCallback. No limit or offset is
 * applied, so all matches are asked for at once.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

final class GetFriendsNotPlayingRunnable
  implements Runnable
{
  public final void run() {
	  Bundle params = new Bundle();
	  params.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  params.putString("q", "SELECT uid FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me()) AND is_app_user = 0");
	  Log.i("FacebookAndroidGLSocialLib", "GetFriendsNotPlaying, access_token: ***");
	  new Request(Session.getActiveSession(), "/fql", params, HttpMethod.GET, new GetFriendsNotPlayingCallback(this)).d();
}
}
