/*
 * Logs the Response given to a(Response), with "GetFriendsData" in both log lines, and forwards it
 * to ParseServerResponse under that same tag. GetFriendsDataRunnable pairs one with each FQL page
 * request.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetFriendsDataCallback
  implements am
{
  GetFriendsDataCallback(GetFriendsDataRunnable task)
  {
    this.task = task;
  }

  public final void a(Response response)
  {
	    Log.i("FacebookAndroidGLSocialLib", "GetFriendsData onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "GetFriendsData Received Response = " + response);
	    FacebookAndroidGLSocialLib.ParseServerResponse(response, "GetFriendsData");
  }

  final GetFriendsDataRunnable task;
}
