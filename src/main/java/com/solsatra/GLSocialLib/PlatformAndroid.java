/*
 * Exposes nativeInit, a static method implemented in native code; constructing the class takes an
 * Activity.
 */
package com.solsatra.GLSocialLib;

import android.app.Activity;

/**
 * The social library's platform side.
 */
public class PlatformAndroid {
    public PlatformAndroid(Activity a) {
    }

    public static native void nativeInit();
}
