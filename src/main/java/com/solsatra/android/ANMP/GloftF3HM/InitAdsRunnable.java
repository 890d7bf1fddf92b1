package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class InitAdsRunnable implements Runnable {

    @Override
    public final void run()
    {
        // Runs at the lowest priority so ad setup does not compete with the game.
        Thread.currentThread().setPriority(1);
        Log.i("FX", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ InitAds Start");
        Game.adManager.init(Game.adContext);
        Game.adsInitialized = true;
        Log.i("FX", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ InitAds Done");
        // Replays the ad calls queued before initialization, stored as (function id, argument) pairs
        for (int i = 0; i < Game.delayedFunctions.size(); i++)
        {
            Log.i("JDoe", "i " + i);
            // Odd slots hold arguments, so only even slots are dispatched; for example [2, 5]
            // calls showAds(5). Ids 3, 4, 5 and 8 ignore their argument, and unknown ids are
            // skipped.
            if (i % 2 != 0)
                continue;
            Log.i("JDoe", "DelayFunc.get(i) " + Game.delayedFunctions.get(i));
            switch (Game.delayedFunctions.get(i))
            {
                default:
                    break;
                case 1:
                    Game.UnlockAds(Game.delayedFunctions.get(i + 1));
                    break;
                case 2:
                    Game.showAds(Game.delayedFunctions.get(i + 1));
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
                	Game.showInterstitial(Game.delayedFunctions.get(i + 1), "EMPTY");
                    break;
                case 7:
                	Game.loadFreeCash(Game.delayedFunctions.get(i + 1));
                    break;
                case 8:
                	Game.showFreeCash();
            }
        }
    }
}
