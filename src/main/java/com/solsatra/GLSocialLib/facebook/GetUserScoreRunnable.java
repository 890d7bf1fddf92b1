/*
 * Builds a Facebook GET request for one user's scores on the active session, with the library's
 * access token. It passes itself to GetUserScoreCallback, and userId goes with it.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

final class GetUserScoreRunnable
  implements Runnable
{
  GetUserScoreRunnable(String userId)
  {
    this.userId = userId;
  }

  /**
   * Asks for the scores of one user, "<userId>/scores".
   */
  public final void run() {
	  Bundle params = new Bundle();
	  params.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  new Request(Session.getActiveSession(), this.userId + "/scores", params, HttpMethod.GET, new GetUserScoreCallback(this)).d();
}

  /**
   * Fixed at construction; it forms the request path, for example "42/scores" for id 42.
   */
  final String userId;
}
