/*
 * Implements ap, unlike the other callbacks, which implement am. a(Response) logs the Response and
 * forwards it to ParseServerResponse tagged "GetFriends". GetFriendsRunnable passes one to
 * executeMyFriendsRequestAsync.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.ap;

final class GetFriendsCallback
  implements ap
{
	public final void a(Response response) {
	   Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	   Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
	   
	   FacebookAndroidGLSocialLib.ParseServerResponse(response, "GetFriends");
  }

  GetFriendsCallback(GetFriendsRunnable task)
  {
    this.task = task;
  }

  final GetFriendsRunnable task;
}
