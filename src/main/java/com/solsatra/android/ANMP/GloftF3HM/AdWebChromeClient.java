/*
 * Swallows every web-page console message: returning true marks each one as handled, so the
 * WebView does nothing further with it.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class AdWebChromeClient extends WebChromeClient
{
    final AdServerInterstitial interstitial;

    AdWebChromeClient(AdServerInterstitial adServerInterstitial)
    {
        interstitial = adServerInterstitial;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message)
    {
        return true;
    }
}
