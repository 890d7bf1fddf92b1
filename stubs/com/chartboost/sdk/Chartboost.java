// Stand-in for the Chartboost SDK (outside SDK, not rebuilt): serves no interstitial; each request answers didFailToLoadInterstitial later on the main thread.
package com.chartboost.sdk;

import android.os.Handler;
import android.os.Looper;

public class Chartboost {
    private final ChartboostDelegate delegate;

    public Chartboost(ChartboostDelegate delegate) {
        this.delegate = delegate;
    }

    public void cacheInterstitial(String location) {
        reportNoAd(location);
    }

    /** Shows at no named location: nothing is cached, so it fails to load. */
    public void showInterstitial() {
        reportNoAd(null);
    }

    private void reportNoAd(final String location) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                delegate.didFailToLoadInterstitial(location);
            }
        });
    }
}
