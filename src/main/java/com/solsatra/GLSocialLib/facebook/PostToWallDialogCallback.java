/*
 * Implements bp. a(Bundle, v) sets Game.facebookPostCompleted before passing values and error to
 * ParseServerDialogResponse under the tag "PostToWall".
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;

import com.facebook.widget.bp;
import com.solsatra.android.ANMP.GloftF3HM.Game;

final class PostToWallDialogCallback
  implements bp
{
	  public final void a(Bundle values, com.facebook.v error)
	  {
	    Game.facebookPostCompleted = true;
	    FacebookAndroidGLSocialLib.ParseServerDialogResponse(values, error, "PostToWall");
	  }
}
