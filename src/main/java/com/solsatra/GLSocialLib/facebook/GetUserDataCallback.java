package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetUserDataCallback
  implements am
{
 
  GetUserDataCallback(GetUserDataRunnable paramGetUserDataRunnable)
  {
    this.task = paramGetUserDataRunnable;
  }
  /**
   * Every reply, error included, is parsed under "GetUserData".
   */
  public final void a(Response paramResponse) {
	  Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	  Log.i("FacebookAndroidGLSocialLib", "Received Response = " + paramResponse);
	  FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "GetUserData");
}

  final GetUserDataRunnable task;
}
