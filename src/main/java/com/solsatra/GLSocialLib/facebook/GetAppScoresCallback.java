package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetAppScoresCallback
  implements am
{

	 /**
	  * Every reply is parsed under "getAppScores", and the completion flag stays untouched.
	  */
	 public final void a(Response paramResponse)
	  {
	    Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "Received Response = " + paramResponse);
	    FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "getAppScores");
	  }

  GetAppScoresCallback(GetAppScoresRunnable paramGetAppScoresRunnable)
  {
    this.task = paramGetAppScoresRunnable;
  }

  final GetAppScoresRunnable task;
}
