package com.solsatra.GLSocialLib;

import android.app.Activity;

/**
 * The social library's platform side: the activity its calls work on.
 */
public class PlatformAndroid {
    public static Activity activity;

    public PlatformAndroid(Activity a) {
        activity = a;
    }

    public static native void nativeInit();
}
