/*
 * Posts a feed story directly to "me/feed" with a POST on the active session, with no dialog and
 * with a PostToWallWithoutDialogCallback attached. Without publish permission it stores the six
 * arguments in FacebookAndroidGLSocialLib's pending fields, with pendingAction set to
 * PENDING_POST_TO_WALL_WITHOUT_DIALOG. It then gives session.a a new bg and returns.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.bg;

final class PostToWallWithoutDialogRunnable
  implements Runnable
{
	
  PostToWallWithoutDialogRunnable(String message, String link, String title, String pictureUrl, String description, String gameName)
  {
    this.message = message;
    this.link = link;
    this.title = title;
    this.pictureUrl = pictureUrl;
    this.description = description;
    this.gameName = gameName;
  }
  public final void run() {
	  Session session = Session.getActiveSession();
	  // On this path nothing is logged or posted. The pending fields are shared with
	  // PostToWallRunnable, so whichever runs last wins.
	  if (!FacebookAndroidGLSocialLib.hasPublishPermission()) {
	    Log.d("FacebookAndroidGLSocialLib", "!hasPublishPermission()");
	    FacebookAndroidGLSocialLib.pendingAction = FacebookAndroidGLSocialLib.PendingAction.PENDING_POST_TO_WALL_WITHOUT_DIALOG;
	    FacebookAndroidGLSocialLib.pendingMessage = this.message;
	    FacebookAndroidGLSocialLib.pendingLink = this.link;
	    FacebookAndroidGLSocialLib.pendingTitle = this.title;
	    FacebookAndroidGLSocialLib.pendingPicture = this.pictureUrl;
	    FacebookAndroidGLSocialLib.pendingDescription = this.description;
	    FacebookAndroidGLSocialLib.pendingGameName = this.gameName;
	    session.a(new bg(FacebookAndroidGLSocialLib.instance.activity, FacebookAndroidGLSocialLib.publishPermissions));
	    return;
	  }
	  Log.d("FacebookAndroidGLSocialLib", "PostToWallWithoutDialog() msg: " + this.message);
	  Log.d("FacebookAndroidGLSocialLib", "PostToWallWithoutDialog() link: " + this.link);
	  Log.d("FacebookAndroidGLSocialLib", "PostToWallWithoutDialog() title: " + this.title);
	  Log.d("FacebookAndroidGLSocialLib", "PostToWallWithoutDialog() pictureUrl: " + this.pictureUrl);
	  Log.d("FacebookAndroidGLSocialLib", "PostToWallWithoutDialog() description: " + this.description);
	  Log.d("FacebookAndroidGLSocialLib", "PostToWallWithoutDialog() gameName: " + this.gameName);
	  // The arguments map to feed parameters as follows: title becomes "name", gameName becomes
	  // "caption", and app_id comes from FacebookAndroidGLSocialLib.appId. Unlike the read
	  // requests, no access_token parameter is added here.
	  Bundle params = new Bundle();
	  params.putString("app_id", FacebookAndroidGLSocialLib.appId);
	  params.putString("link", this.link);
	  params.putString("name", this.title);
	  params.putString("picture", this.pictureUrl);
	  // An empty gameName falls back to a fixed default caption, so "" gives the default and
	  // "Racer" gives caption "Racer". gameName must not be null, because isEmpty is called on it.
	  if (this.gameName.isEmpty()) {
	    params.putString("caption", "by Examplesoft");
	  }
	  else {
	    params.putString("caption", this.gameName);
	  }

	  params.putString("description", this.description);
	  params.putString("message", this.message);
	  new Request(session, "me/feed", params, HttpMethod.POST, new PostToWallWithoutDialogCallback(this)).d();
}

  final String message;

  final String link;

  final String title;

  final String pictureUrl;

  final String description;

  final String gameName;
}
