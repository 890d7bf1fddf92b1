// Stand-in for the MOGA pad SDK (outside SDK, not rebuilt): no pad is ever connected, so no event is reported.
package com.bda.controller;

import android.content.Context;
import android.os.Handler;

public final class Controller {
    private static final Controller instance = new Controller();

    public static Controller getInstance(Context context) {
        return instance;
    }

    /** Init. */
    public void d() {
    }

    /** Listener for pad events, called on the handler's thread. */
    public void a(h listener, Handler handler) {
    }

    /** Pause. */
    public void e() {
    }

    /** Resume. */
    public void f() {
    }

    /** Exit. */
    public void a() {
    }

    /** Axis value: at rest, as no pad is connected. */
    public float a(int axis) {
        return 0f;
    }
}
