/*
 * Logs the Response given to a(Response) and forwards it to ParseServerResponse under the tag
 * "GetUserData". GetUserDataRunnable attaches one to each request it builds.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetUserDataCallback
  implements am
{
 
  GetUserDataCallback(GetUserDataRunnable task)
  {
    this.task = task;
  }
  public final void a(Response response) {
	  Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	  Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
	  FacebookAndroidGLSocialLib.ParseServerResponse(response, "GetUserData");
}

  final GetUserDataRunnable task;
}
