/*
 * Logs the Response given to a(Response) and forwards it to ParseServerResponse under the
 * lower-case tag "getUserScore". It keeps the GetUserScoreRunnable it was constructed with.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetUserScoreCallback
  implements am
{
 
  GetUserScoreCallback(GetUserScoreRunnable task)
  {
    this.task = task;
  }
  public final void a(Response response) {
	  Log.i("FacebookAndroidGLSocialLib", "onCompleted");
     Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
     FacebookAndroidGLSocialLib.ParseServerResponse(response, "getUserScore");
  }

  final GetUserScoreRunnable task;
}
