package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetFriendsDataCallback
  implements am
{
  GetFriendsDataCallback(GetFriendsDataRunnable paramGetFriendsDataRunnable)
  {
    this.task = paramGetFriendsDataRunnable;
  }

  /**
   * Every reply, error or not, is parsed under "GetFriendsData". Its log lines carry that name
   * too.
   */
  public final void a(Response paramResponse)
  {
	    Log.i("FacebookAndroidGLSocialLib", "GetFriendsData onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "GetFriendsData Received Response = " + paramResponse);
	    FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "GetFriendsData");
  }

  final GetFriendsDataRunnable task;
}
