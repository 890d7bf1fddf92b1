package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetUserNamesCallback
  implements am
{
 
  GetUserNamesCallback(GetUserNamesRunnable paramGetUserNamesRunnable)
  {
    this.task = paramGetUserNamesRunnable;
  }

    /**
     * Every reply is parsed under "GetUserNames", whether or not it carries an error.
     */
    public final void a(Response paramResponse) {
	    Log.i("FacebookAndroidGLSocialLib", "GetUserNames onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "GetUserNames Received Response = " + paramResponse);
	    FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "GetUserNames");
}

  final GetUserNamesRunnable task;
}
