/*
 * Logs the Response given to a(Response) and forwards it to ParseServerResponse under the
 * lower-case tag "getPicture". GetPictureRunnable attaches one to its request.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetPictureCallback
  implements am
{
  public final void a(Response response) {
	  Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	  Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
	  FacebookAndroidGLSocialLib.ParseServerResponse(response, "getPicture");
}

  GetPictureCallback(GetPictureRunnable task)
  {
    this.task = task;
  }

  final GetPictureRunnable task;
}
