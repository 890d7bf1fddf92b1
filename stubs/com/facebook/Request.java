// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** No network: every request answers its callback later on the main thread with an error. */
public class Request {
    private static final String NO_NETWORK = "no network connection";

    private final am callback;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, am callback) {
        this.callback = callback;
    }

    public static Request newGraphPathRequest(Session session, String graphPath, am callback) {
        return new Request(session, graphPath, null, HttpMethod.GET, callback);
    }

    public static void executeMyFriendsRequestAsync(Session session, final ap callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.a(new Response(new v(NO_NETWORK)));
            }
        });
    }

    public final void d() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.a(new Response(new v(NO_NETWORK)));
            }
        });
    }
}
