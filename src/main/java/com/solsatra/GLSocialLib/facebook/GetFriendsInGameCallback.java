package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetFriendsInGameCallback
  implements am
{
	/**
	 * Parses every reply under "GetFriendsInGame". The completion flag used by posts is not
	 * touched.
	 */
	public final void a(Response paramResponse) {
	    Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "Received Response = " + paramResponse);
	    FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "GetFriendsInGame");
}

  GetFriendsInGameCallback(GetFriendsInGameRunnable paramGetFriendsInGameRunnable)
  {
    this.task = paramGetFriendsInGameRunnable;
  }

  final GetFriendsInGameRunnable task;
}
