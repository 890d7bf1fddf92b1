/*
 * Fetches only id and name for the users listed in ids with one GET. The graph path is empty, and
 * the ids string and the access token are sent as parameters. The Response goes to a
 * GetUserNamesCallback.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

final class GetUserNamesRunnable
  implements Runnable
{
  GetUserNamesRunnable(String ids)
  {
    this.ids = ids;
  }

  public final void run() {
	  Bundle params = new Bundle();
	  params.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  // ids is sent exactly as given, and the Graph API reads it as a comma-separated list such as
	  // "1,2".
	  params.putString("ids", this.ids);
	  params.putString("fields", "id,name");
	  Log.i("FacebookAndroidGLSocialLib", "GetUserNames, access_token: ***");
	  new Request(Session.getActiveSession(), "", params, HttpMethod.GET, new GetUserNamesCallback(this)).d();
}

  final String ids;
}
