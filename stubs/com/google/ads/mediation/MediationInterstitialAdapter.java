// Stand-in for the AdMob mediation API (outside SDK, not rebuilt): an interstitial adapter.
package com.google.ads.mediation;

import android.app.Activity;

public interface MediationInterstitialAdapter extends MediationAdapter {
    void requestInterstitialAd(MediationInterstitialListener listener, Activity activity,
            MediationServerParameters serverParameters, MediationAdRequest request, NetworkExtras extras);

    void showInterstitial();
}
