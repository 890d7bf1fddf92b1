// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

/** Told of every state change of the session it is added to. */
public interface bk {
    void a(Session session, SessionState state, Exception error);
}
