package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetPictureCallback
  implements am
{
  /**
   * Every reply, error included, is parsed under the tag "getPicture". No completion flag is set
   * here.
   */
  public final void a(Response paramResponse) {
	  Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	  Log.i("FacebookAndroidGLSocialLib", "Received Response = " + paramResponse);
	  FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "getPicture");
}

  GetPictureCallback(GetPictureRunnable paramGetPictureRunnable)
  {
    this.task = paramGetPictureRunnable;
  }

  final GetPictureRunnable task;
}
