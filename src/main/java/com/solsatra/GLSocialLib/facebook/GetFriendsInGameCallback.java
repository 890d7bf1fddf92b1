/*
 * Logs the Response given to a(Response) and forwards it to ParseServerResponse under the tag
 * "GetFriendsInGame". GetFriendsInGameRunnable attaches one to its FQL request.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetFriendsInGameCallback
  implements am
{
	public final void a(Response response) {
	    Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
	    FacebookAndroidGLSocialLib.ParseServerResponse(response, "GetFriendsInGame");
}

  GetFriendsInGameCallback(GetFriendsInGameRunnable task)
  {
    this.task = task;
  }

  final GetFriendsInGameRunnable task;
}
