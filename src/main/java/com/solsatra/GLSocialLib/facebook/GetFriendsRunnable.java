/*
 * Requests the current user's friend list through Request.executeMyFriendsRequestAsync, with a
 * GetFriendsCallback receiving the result.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Request;
import com.facebook.Session;

final class GetFriendsRunnable
  implements Runnable
{
  public final void run()
  {
    // An exception thrown while starting the request is logged as a warning and reported through
    // nativeOnFBFailWithError with the prefix "Facebook Android SNS ERROR: ". This holds for type
    // w and for any other Exception, so the failure is passed on rather than ending silently on
    // this thread.
    try
    {
      Request.executeMyFriendsRequestAsync(Session.getActiveSession(), new GetFriendsCallback(this));
      return;
    }
    catch (com.facebook.w e)
    {
      Log.w("FacebookAndroidGLSocialLib", "FacebookGraphObjectException in GetFriends" + e.toString());
      FacebookAndroidGLSocialLib.nativeOnFBFailWithError("Facebook Android SNS ERROR: " + e.toString());
      return;
    }
    catch (Exception e)
    {
      Log.w("FacebookAndroidGLSocialLib", "Exception in GetFriends" + e.toString());
      FacebookAndroidGLSocialLib.nativeOnFBFailWithError("Facebook Android SNS ERROR: " + e.toString());
    }
  }
}
