/*
 * Creates the splash web view only when none exists yet, and only when an activity is available.
 * It sets up the view for JavaScript, no caching, no zoom or scroll bars and a transparent
 * background, and sizes it from the screen. It then attaches the view with addWebView(0), loads
 * the splash page and sets isRunning. An existing view skips the setup and is only attached again.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

final class SplashWebViewSetup implements Runnable {

    final  SplashScreen splashScreen;

    SplashWebViewSetup(SplashScreen splashscreen)
    {
        splashScreen = splashscreen;
    }

    public final void run()
    {
        if(SplashScreen.webView == null)
        {
            if(SplashScreen.activity == null)
                return;
            SplashScreen.webView = new WebView(SplashScreen.activity.getApplicationContext());
            SplashScreen.webView.setInitialScale(100);
            SplashScreen.webView.getSettings().setJavaScriptEnabled(true);
            SplashScreen.webView.getSettings().setAppCacheEnabled(false);
            SplashScreen.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            SplashScreen.webView.getSettings().setSupportZoom(false);
            SplashScreen.webView.setFocusableInTouchMode(false);
            SplashScreen.webView.getSettings().setNeedInitialFocus(false);
            SplashScreen.webView.getSettings().setDefaultTextEncodingName("utf-8");
            SplashScreen.webView.getSettings().setLightTouchEnabled(true);
            SplashScreen.webView.getSettings().setLoadsImagesAutomatically(true);
             SplashScreen.webView.setWebViewClient(new SplashScreenWebViewClient(splashScreen));
            SplashScreen.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            SplashScreen.webView.setHorizontalScrollBarEnabled(false);
            SplashScreen.webView.setVerticalScrollBarEnabled(false);
            // Color value 0 is fully transparent ARGB.
            SplashScreen.webView.setBackgroundColor(0);
            // Example for a 1280x720 screen: width is (int)(0.80*1280) - 10 = 1014 and height is
            // (int)(720*0.835) = 601.
            SplashScreen.webWidth = (int)(0.80 * SplashScreen.screenWidth) - 10;
            SplashScreen.webHeight = (int)(SplashScreen.screenHeight * 0.835);
        }
        try
        {
            SplashScreen.addWebView(0);
                SplashScreen.webView.setVisibility(View.VISIBLE);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        splashScreen.loadSplash("F3HM");
        SplashScreen.isRunning = true;
    }
}
