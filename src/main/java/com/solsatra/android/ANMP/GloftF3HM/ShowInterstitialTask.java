/*
 * Reads game.interstitialAd only when it runs, so the ad assigned by then is the one shown and
 * released.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class ShowInterstitialTask implements Runnable {
	final Game game;
	
	ShowInterstitialTask(Game owner){
		game = owner;
	}
    public final void run()
    {
        // Shows the interstitial only once. interstitialAd must be assigned again before the next
        // run.
        game.interstitialAd.show();
        game.interstitialAd = null;
    }

}
