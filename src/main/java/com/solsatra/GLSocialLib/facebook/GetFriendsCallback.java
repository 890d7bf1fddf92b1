package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.ap;

final class GetFriendsCallback
  implements ap
{
	/**
	 * Every reply, error included, goes to ParseServerResponse under "GetFriends", and nothing
	 * else is done.
	 */
	public final void a(Response paramResponse) {
	   Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	   Log.i("FacebookAndroidGLSocialLib", "Received Response = " + paramResponse);
	   
	   FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "GetFriends");
  }

  GetFriendsCallback(GetFriendsRunnable paramGetFriendsRunnable)
  {
    this.task = paramGetFriendsRunnable;
  }

  final GetFriendsRunnable task;
}
