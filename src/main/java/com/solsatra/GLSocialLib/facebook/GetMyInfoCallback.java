/*
 * Receives the reply to GetMyInfoRunnable's "me" request, logs it under the library's tag and
 * hands it to FacebookAndroidGLSocialLib.ParseServerResponse.
 */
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
  public final void a(Response response) {
	  Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
	  FacebookAndroidGLSocialLib.ParseServerResponse(response, "GetMyInfo");
}
}
