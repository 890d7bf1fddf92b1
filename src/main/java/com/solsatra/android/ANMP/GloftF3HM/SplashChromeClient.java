/*
 * Web chrome client for the splash web view. It holds the splash activity it was built with, and
 * its only override concerns the page's console output.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class SplashChromeClient extends WebChromeClient {


    final SplashScreenActivity activity;

    SplashChromeClient(SplashScreenActivity splashActivity)
    {
        super();
        activity = splashActivity;
    }

    // Swallows all console messages of the page
    public final boolean onConsoleMessage(ConsoleMessage message)
    {
        // Returning true tells WebView the message was handled, so it gets no default handling.
        return true;
    }
}
