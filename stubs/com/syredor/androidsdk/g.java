// Stand-in for the SyreDor SDK (outside SDK, not rebuilt): ad callbacks (a received, b failed, c the host activity, d dismissed).
package com.syredor.androidsdk;

import android.app.Activity;

public interface g {
    void a();

    void b();

    Activity c();

    void d();
}
