// Stand-in for the SyreDor SDK (outside SDK, not rebuilt): serves no ad; a load answers "failed" later on the main thread.
package com.syredor.androidsdk;

import android.os.Handler;
import android.os.Looper;

public class Ad {
    private g listener;

    public void a(g listener) {
        this.listener = listener;
    }

    /** Ad host. */
    public void a(String host) {
    }

    public void a(boolean enabled) {
    }

    /** Publisher id. */
    public void a(int publisherId) {
    }

    /** Loads: no ad is served. */
    public void d() {
        final g target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                target.b();
            }
        });
    }

    /** Shows: nothing was received, so nothing is shown. */
    public void f() {
    }
}
