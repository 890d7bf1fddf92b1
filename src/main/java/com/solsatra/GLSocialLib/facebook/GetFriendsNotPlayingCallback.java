/*
 * Logs the Response given to a(Response) and forwards it to ParseServerResponse under the tag
 * "GetFriendsNotPlaying". GetFriendsNotPlayingRunnable attaches one to its FQL request.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetFriendsNotPlayingCallback
  implements am
{
	public final void a(Response response) {
	    Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
	    FacebookAndroidGLSocialLib.ParseServerResponse(response, "GetFriendsNotPlaying");
}

  GetFriendsNotPlayingCallback(GetFriendsNotPlayingRunnable task)
  {
    this.task = task;
  }

  final GetFriendsNotPlayingRunnable task;
}
