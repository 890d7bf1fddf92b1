// Stand-in for the AdMob mediation API (outside SDK, not rebuilt): an ad network adapter.
package com.google.ads.mediation;

public interface MediationAdapter {
    void destroy();

    Class<? extends NetworkExtras> getAdditionalParametersType();

    Class<? extends MediationServerParameters> getServerParametersType();
}
