/*
 * Logs the Response given to a(Response) and forwards it to
 * FacebookAndroidGLSocialLib.ParseServerResponse under the tag "GetApp". GetAppRunnable builds one
 * for each request it sends.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetAppCallback
  implements am
{
   
  GetAppCallback(GetAppRunnable task)
  {
    this.task = task;
  }


  public final void a(Response response)
  {
	    Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
	    FacebookAndroidGLSocialLib.ParseServerResponse(response, "GetApp");
  }

  final GetAppRunnable task;
}
