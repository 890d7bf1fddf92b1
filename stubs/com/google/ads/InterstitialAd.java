// Stand-in for the AdMob SDK (outside SDK, not rebuilt): serves no ad; each load answers NO_FILL later on the main thread.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** Time a request takes before it is answered, in ms. */
    private static final long REQUEST_TIME = 1000;

    private final Activity activity;
    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                // The ad lives as long as its activity: a finished activity hears nothing more.
                if (listener != null && !activity.isFinishing()) {
                    listener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NO_FILL);
                }
            }
        }, REQUEST_TIME);
    }

    /** Nothing was received, so there is nothing to show. */
    public void show() {
    }
}
