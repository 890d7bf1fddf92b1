/*
 * Reads the "enabled" flag from the private "PushNotification" preferences and returns true when
 * the key was never written.
 */
package com.solsatra.android.ANMP.GloftF3HM.PushNotification;

import android.content.Context;

/**
 * The player's push setting, on unless turned off.
 */
public class Prefs {

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("PushNotification", Context.MODE_PRIVATE).getBoolean("enabled", true);
    }
}
