/*
 * Runnable that makes sure an active Session exists, then opens it in one of two ways. A missing
 * session is built from the library's context and appId and registered as active. The shared
 * isLoginRequest flag is then set. When both session.b() and session.c() return false, a bh is set
 * up with the activity, SSO_WITH_FALLBACK, the shared sessionStatusCallback and an "email"
 * permission list, and handed to session.a. Otherwise Session.openActiveSession is called with
 * login UI allowed and the same callback.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.bf;
import com.facebook.bh;

import java.util.ArrayList;
import java.util.List;

final class FacebookLoginTask
    implements Runnable
{

    FacebookLoginTask()
    {
    }

    public final void run()
    {
        Log.d("FacebookAndroidGLSocialLib", "Login()");
        Session session = Session.getActiveSession();
        if(session == null)
        {
            Log.d("FacebookAndroidGLSocialLib", "m_session is null");
            session = (new bf(FacebookAndroidGLSocialLib.instance.context)).a(FacebookAndroidGLSocialLib.appId).a();
            // Registering it lets the score tasks find this session through
            // Session.getActiveSession.
            Session.setActiveSession(session);
        }
        Log.d("FacebookAndroidGLSocialLib", "s_instance.m_session.state = " + session.d());
        // Set before the branch, so the flag is true on both paths.
        FacebookAndroidGLSocialLib.isLoginRequest = true;
        if(!session.b() && !session.c())
        {
            Log.d("FacebookAndroidGLSocialLib", "permissions");
            bh bh1 = new bh(FacebookAndroidGLSocialLib.instance.activity);
            bh1.b(SessionLoginBehavior.SSO_WITH_FALLBACK);
            Log.d("FacebookAndroidGLSocialLib", "statusCallback");
            bh1.b(FacebookAndroidGLSocialLib.sessionStatusCallback);
            List<String> arraylist = new ArrayList<String>();
            arraylist.add("email");
            bh1.b(arraylist);
            session.a(bh1);
            Log.d("FacebookAndroidGLSocialLib", "openForRead");
            return;
        } else
        {
            Session.openActiveSession(FacebookAndroidGLSocialLib.instance.activity, true, FacebookAndroidGLSocialLib.sessionStatusCallback);
            return;
        }
    }
}
