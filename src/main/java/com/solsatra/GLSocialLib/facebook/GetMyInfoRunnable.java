/*
 * Builds a Facebook GET request for "me" on the active session, with the library's access token as
 * a parameter and a new GetMyInfoCallback to receive the reply.
 */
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
	  Bundle params = new Bundle();
	  params.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  new Request(Session.getActiveSession(), "me", params, HttpMethod.GET, new GetMyInfoCallback()).d();
}
}
