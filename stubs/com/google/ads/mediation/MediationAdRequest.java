// Stand-in for the AdMob mediation API (outside SDK, not rebuilt): the request handed to an adapter.
package com.google.ads.mediation;

public class MediationAdRequest {
}
