// Stand-in for the Burstly SDK (outside SDK, not rebuilt): SDK start-up.
package com.burstly.lib;

import android.content.Context;

public class BurstlySdk {
    public static void init(Context context) {
    }
}
