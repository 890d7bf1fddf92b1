// Stand-in for the AdMob SDK (outside SDK, not rebuilt): an ad request; no ad is served, so test devices change nothing.
package com.google.ads;

public class AdRequest {
    public static final String TEST_EMULATOR = "emulator";

    public enum ErrorCode {
        NO_FILL
    }

    public void addTestDevice(String deviceId) {
    }
}
