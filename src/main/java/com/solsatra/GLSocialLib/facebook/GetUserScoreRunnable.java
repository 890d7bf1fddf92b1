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
	  Bundle localBundle = new Bundle();
	  localBundle.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  new Request(Session.getActiveSession(), this.userId + "/scores", localBundle, HttpMethod.GET, new GetUserScoreCallback(this)).d();
}

  final String userId;
}
