// Stand-in for the Burstly SDK (outside SDK, not rebuilt): ad view callbacks.
package com.burstly.lib.ui;

public interface IBurstlyAdListener {
    void adNetworkDismissFullScreen(String network);

    void adNetworkPresentFullScreen(String network);

    void adNetworkWasClicked(String network);

    void attemptingToLoad(String network);

    void didLoad(String network, boolean interstitial);

    void didPrecacheAd(String network);

    void failedToDisplayAds();

    void failedToLoad(String network);

    void finishRequestToServer();

    void onCollapse();

    void onExpand(boolean fullScreen);

    void onHide();

    void onShow();

    void requestThrottled(int wait);

    void startRequestToServer();

    void viewDidChangeSize(AdSize oldSize, AdSize newSize);
}
