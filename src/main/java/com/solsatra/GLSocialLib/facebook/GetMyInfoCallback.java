package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class GetMyInfoCallback
  implements am
{
  /**
   * Every reply, error included, is parsed under "GetMyInfo".
   */
  public final void a(Response paramResponse) {
	  Log.i("FacebookAndroidGLSocialLib", "Received Response = " + paramResponse);
	  FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "GetMyInfo");
}
}
