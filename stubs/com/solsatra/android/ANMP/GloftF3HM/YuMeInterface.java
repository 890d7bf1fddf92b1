// Stand-in for the YuMe video ad SDK wrapper (outside SDK, not rebuilt): no video ad is ever loaded, started or shown.
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class YuMeInterface {
    private static final YuMeInterface instance = new YuMeInterface();

    public static YuMeInterface getYuMeSDKInterface() {
        return instance;
    }

    public static void setParentView(FrameLayout container, VideoView videoView, Object adView) {
    }

    public static void backKeyPressed() {
    }

    public void setActivity(Activity activity) {
    }

    public void initialize(Activity activity) {
    }

    /** Initializes with a server url and key and loads an ad: none is served. */
    public boolean initialize(String url, String key) {
        return false;
    }

    /** Loads an ad from a server url for an app id: none is served. */
    public boolean load(String url, String appId) {
        return false;
    }

    /** Starts the loaded ad: there is none. */
    public boolean start() {
        return false;
    }

    /** Shows the ad: there is none. */
    public boolean showAd() {
        return false;
    }
}
