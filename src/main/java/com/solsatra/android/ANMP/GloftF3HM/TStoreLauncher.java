/*
 * Builds a store intent from the link text after the skt: prefix, starts it or shows a
 * not-installed message, and closes the interstitial in both cases.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;

final class TStoreLauncher implements Runnable
{
    final InterstitialWebViewClient client;
    final String url;

    TStoreLauncher(InterstitialWebViewClient webViewClient, String linkUrl)
    {
        client = webViewClient;
        url = linkUrl;
    }

    public final void run()
    {
        // E.g. skt:123 passes 123; a null intent leads to the message instead of a launch.
        Intent intent = AdServerInterstitial.tStoreIntent(client.interstitial, url.replace("skt:", ""));
        if(intent != null)
            client.interstitial.startActivity(intent);
        else
            client.interstitial.showMessage("T store application not installed...");
        client.interstitial.close();
    }
}
