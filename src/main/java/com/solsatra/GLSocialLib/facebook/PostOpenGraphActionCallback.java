package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;
import com.solsatra.android.ANMP.GloftF3HM.Game;

final class PostOpenGraphActionCallback implements am
{
	
  PostOpenGraphActionCallback(PostOpenGraphActionRunnable paramPostOpenGraphActionRunnable)
  {
    this.task = paramPostOpenGraphActionRunnable;
  }

  /**
   * The flag is set on every reply before parsing. The tag "postOpenGraphAction" starts lowercase,
   * unlike most, so keep its spelling.
   */
  public final void a(Response paramResponse)
  {
	    Log.i("FacebookAndroidGLSocialLib-postOpenGraphAction", "onCompleted");
	    Log.i("FacebookAndroidGLSocialLib-postOpenGraphAction", "Received Response = " + paramResponse);

	    Game.facebookPostCompleted = true;
	    FacebookAndroidGLSocialLib.ParseServerResponse(paramResponse, "postOpenGraphAction");
  }

  final PostOpenGraphActionRunnable task;
}
