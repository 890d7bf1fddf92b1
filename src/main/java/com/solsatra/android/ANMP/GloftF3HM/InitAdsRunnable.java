/*
 * Initializes the ad server at lowest thread priority and marks it ready. It then replays, in
 * order, the ad calls that were queued in Game.pendingAdEvents before it was ready.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class InitAdsRunnable implements Runnable {

    @Override
    public final void run()
    {
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        Log.i("FX", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ InitAds Start");
        Game.adServer.init(Game.instance);
        Game.adServerReady = true;
        Log.i("FX", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ InitAds Done");
        // Replays the ad calls queued before initialization, stored as (function id, argument) pairs
        for (int i = 0; i < Game.pendingAdEvents.size(); i++)
        {
            Log.i("JDoe", "i " + i);
            // Even indices hold a function id and the odd entry after each holds its argument, so
            // odd entries are skipped here and read as i + 1. Example: [2, 5, 3, 0] calls
            // showAds(5), then hideAds().
            if (i % 2 != 0)
                continue;
            Log.i("JDoe", "DelayFunc.get(i) " + Game.pendingAdEvents.get(i));
            // Ids 3, 4, 5 and 8 ignore their argument slot, and unknown ids are skipped.
            switch (Game.pendingAdEvents.get(i))
            {
                default:
                    break;
                case 1:
                    Game.UnlockAds(Game.pendingAdEvents.get(i + 1));
                    break;
                case 2:
                    Game.showAds(Game.pendingAdEvents.get(i + 1));
                    break;
                case 3:
                    Game.hideAds();
                    break;
                case 4:
                	Game.hideTapjoyAds();
                    break;
                case 5:
                	Game.ShowRefreshTapjoyBanner();
                    break;
                case 6:
                	Game.showInterstitial(Game.pendingAdEvents.get(i + 1), "EMPTY");
                    break;
                case 7:
                	Game.loadFreeCash(Game.pendingAdEvents.get(i + 1));
                    break;
                case 8:
                	Game.showFreeCash();
            }
        }
    }
}
