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
	  Bundle localBundle = new Bundle();
	  localBundle.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  localBundle.putString("ids", this.ids);
	  localBundle.putString("fields", "id,name,picture,gender");
	  Log.i("FacebookAndroidGLSocialLib", "GetUserData, access_token: ***");
	  // With an empty graph path, the ids parameter picks the users. ids is passed unchanged, so
	  // its format is the caller's to get right.
	  new Request(Session.getActiveSession(), "", localBundle, HttpMethod.GET, new GetUserDataCallback(this)).d();
}

  final String ids;
}
