/*
 * A task that takes a splash mode and asks whether a splash is due for that mode and the device
 * identifier. When it is, the task shows the splash through the shared Game.splashScreen on Game's
 * root layout. It keeps no state of its own beyond the mode.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class WelcomeScreenRunnable implements Runnable {
	final int splashMode;
	
	WelcomeScreenRunnable(int mode){
		splashMode = mode;
	}
	public final void run() {
        // Lowers the priority of the thread that runs this task. The priority stays lowered after
        // run() returns.
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        Log.i("mySplashScreen","runnnnnnnnnnnnnnnnnnn");
        // A splash appears only when checkSplashStatus returns 1. The SplashScreen is created once
        // and reused on later calls.
        if (SplashScreen.checkSplashStatus(splashMode, Game.getIdentifier()) == 1) {
            Log.i("mySplashScreen","vao 11111111111111111");
            if(Game.splashScreen==null){
            	Log.i("mySplashScreen","mySplashScreen Null");
            	Game.splashScreen = new SplashScreen(Game.instance, Game.rootLayout);
            }
            // The same mode that was checked is the one shown.
            Game.splashScreen.showSplash(splashMode);
        }
    }
}
