/*
 * Sends a fixed FQL query for the uids of the user's friends with is_app_user = 1, as a GET on
 * "/fql" carrying the access token and a GetFriendsInGameCallback. No limit or offset is applied,
 * so there is no paging.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

final class GetFriendsInGameRunnable
  implements Runnable
{
  public final void run() {
	  Bundle params = new Bundle();
	  params.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  params.putString("q", "SELECT uid FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me()) AND is_app_user = 1");
	  Log.i("FacebookAndroidGLSocialLib", "GetFriendsInGame, access_token: ***");
	  new Request(Session.getActiveSession(), "/fql", params, HttpMethod.GET, new GetFriendsInGameCallback(this)).d();
}
}
