package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetAppCallback
  implements am
{
   
  GetAppCallback(GetAppRunnable paramGetAppRunnable)
  {
    this.task = paramGetAppRunnable;
  }


  /**
   * Every reply, error included, is parsed under "GetApp", and no flag is set.
   */
  public final void a(Response paramResponse)
  {
	    Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "Received Response = " + paramResponse);
	    FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "GetApp");
  }

  final GetAppRunnable task;
}
