// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.android;

/** Gets the outcome of an AsyncFacebookRunner request. */
public interface d {
    void a(String response, Object state);

    /** The request could not reach the server. */
    void a(Object state);

    void b(Object state);

    void c(Object state);

    void a(l error, Object state);
}
