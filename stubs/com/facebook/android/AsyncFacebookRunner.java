// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** No network: every request reports later on the main thread that the server was not reached. */
public class AsyncFacebookRunner {
    public AsyncFacebookRunner(Facebook facebook) {
    }

    public void request(String graphPath, Bundle parameters, String httpMethod, final d listener, final Object state) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.a(state);
            }
        });
    }

    public void request(String graphPath, d listener, Object state) {
        request(graphPath, new Bundle(), "GET", listener, state);
    }

    public void request(Bundle parameters, d listener, Object state) {
        request(null, parameters, "GET", listener, state);
    }
}
