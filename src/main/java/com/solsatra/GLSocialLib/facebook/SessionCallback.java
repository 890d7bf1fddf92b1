/*
 * Passes each a(session, state, error) call unchanged to onSessionStateChange; Init attaches the
 * shared instance to each session it creates.
 */
package com.solsatra.GLSocialLib.facebook;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.bk;

final class SessionCallback implements bk {
    @Override
    public final void a(Session session, SessionState state, Exception error) {
        FacebookAndroidGLSocialLib.onSessionStateChange(session, state, error);
    }
}
