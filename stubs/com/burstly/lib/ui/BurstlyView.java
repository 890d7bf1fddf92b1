// Stand-in for the Burstly SDK (outside SDK, not rebuilt): an ad view that stays empty; each request answers failedToLoad later on the main thread.
package com.burstly.lib.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BurstlyView extends FrameLayout {
    private String zoneId;
    private IBurstlyAdListener listener;

    public BurstlyView(Context context) {
        super(context);
    }

    public void setPublisherId(String publisherId) {
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setBurstlyViewId(String viewId) {
    }

    public void setBurstlyAdListener(IBurstlyAdListener listener) {
        this.listener = listener;
    }

    public void setDefaultSessionLife(int seconds) {
    }

    public void precacheAd() {
        reportNoAd();
    }

    public void sendRequestForAd() {
        reportNoAd();
    }

    public void onHideActivity() {
    }

    /**
     * Stands in for the Burstly SDK's server request: only the listener set when the request is
     * made hears failedToLoad with the zone id.
     */
    private void reportNoAd() {
        final IBurstlyAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    target.failedToLoad(zoneId);
                }
            });
        }
    }
}
