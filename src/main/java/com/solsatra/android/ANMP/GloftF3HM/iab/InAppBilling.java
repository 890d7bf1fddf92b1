// Stand-in for the in-app billing service (not rebuilt): no store is reached and nothing is paid.
package com.solsatra.android.ANMP.GloftF3HM.iab;

import android.app.Activity;
import android.util.Log;

public class InAppBilling {

    /**
     * Only writes a log line: nothing is connected, no purchase state is kept and no callback is
     * made.
     */
    public static void init(Activity activity) {
        Log.i("InAppBilling", "billing unavailable: no purchase is paid");
    }
}
