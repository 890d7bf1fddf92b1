package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetUserScoreCallback
  implements am
{
 
  GetUserScoreCallback(GetUserScoreRunnable paramGetUserScoreRunnable)
  {
    this.task = paramGetUserScoreRunnable;
  }
  /**
   * Parses every reply under the lowercase-first tag "getUserScore", so keep the spelling exact.
   */
  public final void a(Response paramResponse) {
	  Log.i("FacebookAndroidGLSocialLib", "onCompleted");
     Log.i("FacebookAndroidGLSocialLib", "Received Response = " + paramResponse);
     FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "getUserScore");
  }

  final GetUserScoreRunnable task;
}
