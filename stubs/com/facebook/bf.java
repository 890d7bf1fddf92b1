// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

import android.content.Context;

/** Builds a Session. No server is asked, so the context and app id have no use here. */
public class bf {
    public bf(Context context) {
    }

    public bf a(String applicationId) {
        return this;
    }

    public Session a() {
        return new Session();
    }
}
