/*
 * Logs the Response given to a(Response) and passes it to ParseServerResponse under the lower-case
 * tag "getAppScores". GetAppScoresRunnable attaches one to each scores request it builds.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetAppScoresCallback
  implements am
{

	 public final void a(Response response)
	  {
	    Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
	    FacebookAndroidGLSocialLib.ParseServerResponse(response, "getAppScores");
	  }

  GetAppScoresCallback(GetAppScoresRunnable task)
  {
    this.task = task;
  }

  final GetAppScoresRunnable task;
}
