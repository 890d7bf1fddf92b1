package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;

final class TStoreLauncher implements Runnable
{
    final InterstitialHolder holder;
    final String url;

    TStoreLauncher(InterstitialHolder interstitialholder, String s)
    {
        holder = interstitialholder;
        url = s;
    }

    public final void run()
    {
        // The scheme prefix is stripped to leave the product id; a null intent means the store app
        // is missing.
        Intent intent = AdServerInterstitial.tStoreIntent(holder.interstitial, url.replace("skt:", ""));
        if(intent != null)
            holder.interstitial.startActivity(intent);
        else
            holder.interstitial.showMessage("T store application not installed...");
        // Runs whether or not the store opened.
        holder.interstitial.close();
    }
}
