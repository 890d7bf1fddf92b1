// Stand-in for the GCM client library (outside SDK, not rebuilt): no registration takes place.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
    /** Nothing registers with a server here, so the device never is. */
    public static boolean isRegisteredOnServer(Context context) {
        return false;
    }
}
