// Stand-in for the Tapjoy SDK (outside SDK, not rebuilt): serves no ad or offer; a full-screen request answers "failed" from a short background thread.
package com.tapjoy;

public class TapjoyConnect {
    /** Time a request takes before it is answered, in ms. */
    private static final long REQUEST_TIME = 1000;

    private static final TapjoyConnect instance = new TapjoyConnect();

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    public void showDailyRewardAd() {
    }

    public void getFullScreenAd(final ae listener) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(REQUEST_TIME);
                } catch (InterruptedException e) {
                }
                // 0: no full-screen ad is available.
                listener.a(0);
            }
        }).start();
    }

    public void showOffers() {
    }

    public static void showFullScreenAd() {
    }
}
