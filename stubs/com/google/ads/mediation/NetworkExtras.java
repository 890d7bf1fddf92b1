// Stand-in for the AdMob mediation API (outside SDK, not rebuilt): extras an adapter receives.
package com.google.ads.mediation;

public interface NetworkExtras {
}
