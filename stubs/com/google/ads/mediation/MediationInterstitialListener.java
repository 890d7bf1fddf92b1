// Stand-in for the AdMob mediation API (outside SDK, not rebuilt): what an interstitial adapter reports to.
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationInterstitialListener {
    void onReceivedAd(MediationInterstitialAdapter adapter);

    void onFailedToReceiveAd(MediationInterstitialAdapter adapter, AdRequest.ErrorCode errorCode);

    void onPresentScreen(MediationInterstitialAdapter adapter);

    void onDismissScreen(MediationInterstitialAdapter adapter);
}
