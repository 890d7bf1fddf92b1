/*
 * Logs the network operator name and country code that the given TelephonyManager reports; it
 * keeps no state, and a null argument throws.
 */
package com.solsatra.android.ANMP.GloftF3HM.GLUtils;

import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Stand-in for the launch tracking service (not rebuilt): logs the network the device reports.
 */
public class Tracking {

    public static void init(TelephonyManager telephonyManager) {
        Log.i("Tracking", "init, network operator " + telephonyManager.getNetworkOperatorName()
                + ", country " + telephonyManager.getNetworkCountryIso());
    }
}
