/*
 * Logs the Response given to a(Response) and forwards it to ParseServerResponse under the tag
 * "PostToWallWithoutDialog". It also sets Game.facebookPostCompleted.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;
import com.solsatra.android.ANMP.GloftF3HM.Game;

final class PostToWallWithoutDialogCallback
  implements am
{
	
  PostToWallWithoutDialogCallback(PostToWallWithoutDialogRunnable task)
  {
    this.task = task;
  }

  public final void a(Response response)
  {
	    Log.i("FacebookAndroidGLSocialLib", "onCompleted");
	    Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);

	    // The flag is set before parsing, whether the response reports success or an error.
	    Game.facebookPostCompleted = true;
	    FacebookAndroidGLSocialLib.ParseServerResponse(response, "PostToWallWithoutDialog");
  }

  final PostToWallWithoutDialogRunnable task;
}
