/*
 * Logs the Response given to a(Response), with "GetUserNames" in both log lines, and forwards it
 * to ParseServerResponse under that same tag. GetUserNamesRunnable attaches one to each request.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetUserNamesCallback
  implements am
{
 
  GetUserNamesCallback(GetUserNamesRunnable task)
  {
    this.task = task;
  }

    public final void a(Response response) {
	    Log.i("FacebookAndroidGLSocialLib", "GetUserNames onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "GetUserNames Received Response = " + response);
	    FacebookAndroidGLSocialLib.ParseServerResponse(response, "GetUserNames");
}

  final GetUserNamesRunnable task;
}
