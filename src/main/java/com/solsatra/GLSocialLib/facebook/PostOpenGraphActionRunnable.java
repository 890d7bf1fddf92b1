/*
 * Posts an achievement, a score or a custom action for the active session; actionType picks the
 * graph path and parameter names, and d() is called on the request with a
 * PostOpenGraphActionCallback attached. If publish permission is missing, nothing is posted.
 * Instead the arguments are placed in static fields of FacebookAndroidGLSocialLib, pendingAction
 * is set to PENDING_POST_OPENGRAPH, and session.a receives a new bg built from the activity and
 * publishPermissions.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.bg;

final class PostOpenGraphActionRunnable
  implements Runnable
{
	
  PostOpenGraphActionRunnable(String title, String actionType, String objectUrl, String namespace)
  {
    this.title = title;
    this.actionType = actionType;
    this.objectUrl = objectUrl;
    this.namespace = namespace;
  }
  public final void run() {
	  Log.i("JohnDoe", "postOpenGraphAction ====================");
	  Session session = Session.getActiveSession();
	    // The four arguments are kept in static fields so they outlive this runnable. title goes
	    // to openGraphActionType, actionType to openGraphObjectType, objectUrl to
	    // openGraphObjectUrl and namespace to openGraphExtra.
	    if (!FacebookAndroidGLSocialLib.hasPublishPermission()) {
	      Log.d("FacebookAndroidGLSocialLib-postOpenGraphAction", "!hasPublishPermission()");
	      FacebookAndroidGLSocialLib.pendingAction = FacebookAndroidGLSocialLib.PendingAction.PENDING_POST_OPENGRAPH;
	      FacebookAndroidGLSocialLib.openGraphActionType = this.title;
	      FacebookAndroidGLSocialLib.openGraphObjectType = this.actionType;
	      FacebookAndroidGLSocialLib.openGraphObjectUrl = this.objectUrl;
	      FacebookAndroidGLSocialLib.openGraphExtra = this.namespace;

	      session.a(new bg(FacebookAndroidGLSocialLib.instance.activity, FacebookAndroidGLSocialLib.publishPermissions));
	      return;
	    }
	    String accessToken = FacebookAndroidGLSocialLib.getAccessToken();
	    Bundle params = new Bundle();
	    Log.i("FacebookAndroidGLSocialLib-postOpenGraphAction", "GetUserNames, access_token: ***");
	    Log.i("FacebookAndroidGLSocialLib-postOpenGraphAction", "GetUserNames, objectUrl   : " + this.objectUrl);
	    String graphPath;
	    // Matching is exact and case-sensitive, so "Score" falls to the last branch. Example:
	    // actionType "achievement" with namespace "123" posts objectUrl as the "achievement"
	    // parameter to "123/achievements".
	    if (this.actionType.equals("achievement"))
	    {
	  	
	      params.putString("access_token", accessToken);
	      params.putString("achievement", this.objectUrl);
	      graphPath = this.namespace + "/achievements";
	    }
	    else if (this.actionType.equals("score"))
	    {
	     
	      // Example: namespace "123" and objectUrl "500" post score "500" to "123/scores". The
	      // score travels in objectUrl as a string.
	      params.putString("score", this.objectUrl);
	      params.putString("access_token", accessToken);
	      graphPath = this.namespace + "/scores";
	    }
	    else
	    {
	      // Any other actionType uses namespace as the parameter name. For example, actionType
	      // "win", namespace "trophy" and objectUrl "u" send trophy=u to a fixed prefix on "me"
	      // followed by ":win".
	      params.putString(this.namespace, this.objectUrl);
	      params.putString("access_token", accessToken);
	      graphPath = "me/nfl_twentythirteen:" + this.actionType;
	    }

	    Log.d("FB_OPEN_GRAPH GLFacebook.java - postOpenGraphAction", "requestString=" + graphPath);
	    new Request(session, graphPath, params, HttpMethod.POST, new PostOpenGraphActionCallback(this)).d();
}

  /**
   * title is read only on the no-permission path, where it is stored as openGraphActionType.
   */
  final String title;

  final String actionType;

  final String objectUrl;

  final String namespace;
}
