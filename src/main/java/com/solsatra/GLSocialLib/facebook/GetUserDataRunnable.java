/*
 * Fetches id, name, picture and gender for several users in one GET. The graph path is empty and
 * the ids string is sent as the "ids" parameter, together with the access token. The Response goes
 * to a GetUserDataCallback.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

final class GetUserDataRunnable
  implements Runnable
{
  GetUserDataRunnable(String ids)
  {
    this.ids = ids;
  }

  public final void run() {
	  Bundle params = new Bundle();
	  params.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  // ids is passed unchanged, and the Graph API reads it as a comma-separated list such as
	  // "1,2".
	  params.putString("ids", this.ids);
	  params.putString("fields", "id,name,picture,gender");
	  Log.i("FacebookAndroidGLSocialLib", "GetUserData, access_token: ***");
	  new Request(Session.getActiveSession(), "", params, HttpMethod.GET, new GetUserDataCallback(this)).d();
}

  final String ids;
}
