/*
 * Requests only the "picture" field of "me" with a GET on the active session, carrying the access
 * token and a GetPictureCallback. The token itself is written to the log only as asterisks.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

final class GetPictureRunnable
  implements Runnable
{
  public final void run() {
	  Bundle params = new Bundle();
	  params.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  params.putString("fields", "picture");
	  Log.i("FacebookAndroidGLSocialLib", "GetPicture, access_token: ***");
	  new Request(Session.getActiveSession(), "me", params, HttpMethod.GET, new GetPictureCallback(this)).d();
}
}
