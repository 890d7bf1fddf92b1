/*
 * Exposes the device identifier from Game.getIdentifier. nativeInit is bound through JNI, so its
 * library must be loaded before it is called.
 */
package com.solsatra.android.ANMP.GloftF3HM.GLUtils;

import com.solsatra.android.ANMP.GloftF3HM.Game;

/**
 * Device facts for the engine and the server requests.
 */
public class Device {

    public static native void nativeInit();

    /** The device's identifier: the IMEI, else a serial, the MAC address or the Android id. */
    public static String getDeviceId() {
        return Game.getIdentifier();
    }
}
