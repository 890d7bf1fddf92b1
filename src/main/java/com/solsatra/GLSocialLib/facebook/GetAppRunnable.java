package com.solsatra.GLSocialLib.facebook;

import com.facebook.Request;
import com.facebook.Session;

final class GetAppRunnable
  implements Runnable
{
  public final void run() {
	  GetAppCallback localGetAppCallback = new GetAppCallback(this);
	  Session localSession = Session.getActiveSession();
     // The graph path is the app id itself. Unlike most requests here, no access token parameter
     // is added.
     Request localRequest = Request.newGraphPathRequest(localSession, FacebookAndroidGLSocialLib.instance.appId, localGetAppCallback);
     localRequest.d();
}
}
