/*
 * Builds a graph-path request for the object named by FacebookAndroidGLSocialLib.appId on the
 * active session, attaches a GetAppCallback and calls d() on it.
 */
package com.solsatra.GLSocialLib.facebook;

import com.facebook.Request;
import com.facebook.Session;

final class GetAppRunnable
  implements Runnable
{
  public final void run() {
     Request.newGraphPathRequest(Session.getActiveSession(), FacebookAndroidGLSocialLib.appId, new GetAppCallback(this)).d();
}
}
