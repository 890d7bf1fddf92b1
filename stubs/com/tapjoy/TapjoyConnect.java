// Stand-in for the Tapjoy SDK (outside SDK, not rebuilt): serves no ad or offer; a full-screen, display or daily reward ad request answers "failed" from a short background thread.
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
        // 0: no full-screen ad is available.
        answerLater(new Runnable() {
            public void run() {
                listener.a(0);
            }
        });
    }

    public void getDisplayAd(final w listener) {
        answerLater(new Runnable() {
            public void run() {
                listener.a();
            }
        });
    }

    public void getDailyRewardAd(final o listener) {
        // 0: no daily reward ad is available.
        answerLater(new Runnable() {
            public void run() {
                listener.a(0);
            }
        });
    }

    /** No video is ever played, so the notifier is never called. */
    public void setVideoNotifier(ao notifier) {
    }

    /**
     * Does nothing here, while the Tapjoy SDK's showOffers opens its offer wall screen.
     */
    public void showOffers() {
    }

    public static void showFullScreenAd() {
    }

    private static void answerLater(final Runnable answer) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(REQUEST_TIME);
                } catch (InterruptedException e) {
                }
                answer.run();
            }
        }).start();
    }
}
