// Stand-in for the AdColony SDK (outside SDK, not rebuilt): no video is ever loaded, so none is ready or played.
package com.jirbo.adcolony;

public class AdColonyVideoAd {
    public static boolean isReady() {
        return false;
    }

    /** Takes the listener for video start and finish: no video plays, so it is never called. */
    public static void setVideoListener(m listener) {
    }

    /** Plays the video for a reward: none is loaded, so nothing plays. */
    public void a(j listener, boolean confirm) {
    }
}
