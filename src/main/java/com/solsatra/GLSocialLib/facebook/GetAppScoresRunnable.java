/*
 * Builds a GET request for a scores list on the active session, with the stored access token as a
 * parameter and a GetAppScoresCallback attached, and calls d() on it.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

final class GetAppScoresRunnable
  implements Runnable
{
  public final void run() {
  String graphPath;
  // An empty userId selects the app's scores, so appId "123" gives "123/scores", while userId
  // "456" gives "456/scores". userId must not be null, because isEmpty is called on it.
  if (this.userId.isEmpty())
    graphPath = FacebookAndroidGLSocialLib.appId + "/scores";
  else
    graphPath = this.userId + "/scores";
  Bundle params = new Bundle();
  params.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
  new Request(Session.getActiveSession(), graphPath, params, HttpMethod.GET, new GetAppScoresCallback(this)).d();
}
  GetAppScoresRunnable(String userId)
  {
    this.userId = userId;
  }
  final String userId;
}
