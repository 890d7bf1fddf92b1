package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

final class GetMyInfoRunnable
  implements Runnable
{
  /**
   * Requests "me" for the signed-in user.
   */
  public final void run() {
	  Bundle localBundle = new Bundle();
	  localBundle.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  new Request(Session.getActiveSession(), "me", localBundle, HttpMethod.GET, new GetMyInfoCallback()).d();
}
}
