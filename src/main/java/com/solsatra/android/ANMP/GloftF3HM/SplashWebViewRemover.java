/*
 * Re-attaches the splash web view through addWebView(-1), shows it with focus, and sets isClosing,
 * which SplashCloseTask resets.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

final class SplashWebViewRemover implements Runnable {
    final SplashScreen splashScreen;

    SplashWebViewRemover(SplashScreen splashscreen)
    {
        splashScreen = splashscreen;
    }

    public final void run()
    {
        // The view is detached before addWebView gets -1.
        SplashScreen.container.removeView(SplashScreen.webView);
        SplashScreen.addWebView(-1);
        // Visibility and focus are set after the view is attached again.
        SplashScreen.webView.setVisibility(View.VISIBLE);
        SplashScreen.webView.setFocusable(true);
        SplashScreen.webView.requestFocus();
        SplashScreen.isClosing = true;
    }
}
