/*
 * Logs the Response given to a(Response) and forwards it to ParseServerResponse under the tag
 * "postOpenGraphAction". It also sets the shared Game.facebookPostCompleted flag.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;
import com.solsatra.android.ANMP.GloftF3HM.Game;

final class PostOpenGraphActionCallback implements am
{
	
  PostOpenGraphActionCallback(PostOpenGraphActionRunnable task)
  {
    this.task = task;
  }

  public final void a(Response response)
  {
	    Log.i("FacebookAndroidGLSocialLib-postOpenGraphAction", "onCompleted");
	    Log.i("FacebookAndroidGLSocialLib-postOpenGraphAction", "Received Response = " + response);

	    // The flag is set before parsing and whatever the response holds, whether an error or a
	    // success.
	    Game.facebookPostCompleted = true;
	    FacebookAndroidGLSocialLib.ParseServerResponse(response, "postOpenGraphAction");
  }

  final PostOpenGraphActionRunnable task;
}
