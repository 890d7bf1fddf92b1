package com.solsatra.android.ANMP.GloftF3HM;

final class SplashWebViewRemover implements Runnable {
    final SplashScreen splashScreen;

    SplashWebViewRemover(SplashScreen splashscreen)
    {
        splashScreen = splashscreen;
    }

    public final void run()
    {
        // The view is detached before addWebView gets -1. Visibility 0 is View.VISIBLE.
        SplashScreen.container.removeView(SplashScreen.webView);
        SplashScreen.addWebView(-1);
        SplashScreen.webView.setVisibility(0);
        SplashScreen.webView.setFocusable(true);
        SplashScreen.webView.requestFocus();
        // isClosing stays set until SplashCloseTask clears it.
        SplashScreen.isClosing = true;
    }
}
