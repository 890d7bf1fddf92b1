/*
 * Posts to the user's wall through FacebookAndroidGLSocialLib.PostToWall when publish permission
 * is present. Otherwise it stores all six arguments in the shared pending fields and sets
 * pendingAction to PENDING_POST_TO_WALL. It then gives session.a a new bg built from the activity
 * and publishPermissions, and returns without posting.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Session;
import com.facebook.bg;

final class PostToWallRunnable
  implements Runnable
{
  PostToWallRunnable(String message, String link, String title, String pictureUrl, String description, String gameName)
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
  // PostToWallWithoutDialogRunnable writes the same pending fields, and only pendingAction tells
  // the two apart. A later no-permission call of either one overwrites the post the other stored.
  if (!FacebookAndroidGLSocialLib.hasPublishPermission()) {
    Log.d("FacebookAndroidGLSocialLib", "!hasPublishPermission()");
    FacebookAndroidGLSocialLib.pendingAction = FacebookAndroidGLSocialLib.PendingAction.PENDING_POST_TO_WALL;
    FacebookAndroidGLSocialLib.pendingMessage = this.message;
    FacebookAndroidGLSocialLib.pendingLink = this.link;
    FacebookAndroidGLSocialLib.pendingTitle = this.title;
    FacebookAndroidGLSocialLib.pendingPicture = this.pictureUrl;
    FacebookAndroidGLSocialLib.pendingDescription = this.description;
    FacebookAndroidGLSocialLib.pendingGameName = this.gameName;
    session.a(new bg(FacebookAndroidGLSocialLib.instance.activity, FacebookAndroidGLSocialLib.publishPermissions));
    return;
  }
  FacebookAndroidGLSocialLib.PostToWall(this.message, this.link, this.title, this.pictureUrl, this.description, this.gameName);
}

  final String message;

  final String link;

  final String title;

  final String pictureUrl;

  final String description;

  final String gameName;
}
