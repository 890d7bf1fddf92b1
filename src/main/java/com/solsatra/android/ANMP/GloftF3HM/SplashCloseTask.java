/*
 * Closes the splash web view and hands control back to the game. It detaches and hides the view if
 * one exists, then clears isRunning, isClosing and isReady. It gives focus back to the GL surface
 * and marks the splash as closed. Finally it shows the MOGA control or the ads and enables the top
 * bar. Its view calls need the Android UI thread.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;
import android.view.View;

final class SplashCloseTask implements Runnable {

    final SplashScreen splashScreen;

    SplashCloseTask(SplashScreen splashscreen)
    {
        splashScreen = splashscreen;
    }

    public final void run()
    {
        if(SplashScreen.webView != null)
        {
            Log.i("SPLASH SCREEN", "--------------  closeSplash  ----- 1");
            SplashScreen.container.removeView(SplashScreen.webView);
            SplashScreen.webView.setVisibility(View.GONE);
        } else {
            Log.i("SPLASH SCREEN", "--------------  closeSplash  ----- 2");
        }
        // These flags are cleared even when no web view existed, so a later setup starts from a
        // clean state.
        SplashScreen.isRunning = false;
        SplashScreen.isClosing = false;
        SplashScreen.isReady = false;
        Game.glSurfaceView.requestFocus();
        Game.splashClosed = true;

           // When detectConnected returns 0, nativeShowMogaControl runs. Otherwise adsAllowed becomes
           // 1 and ads are shown for the current language.
           if (GameController.detectConnected() == 0){
                Game.nativeShowMogaControl();
           } else {
                Game.adsAllowed = 1;
                Game.showAds(SplashScreen.languageIndex);
                
           }
        
        
        // Called after either branch, so the top bar is enabled whether or not ads were shown.
        Game.SetEnableTopBar();

        Log.i("devtag","currentLanguage=== " + SplashScreen.languageIndex);
        
   }
}
