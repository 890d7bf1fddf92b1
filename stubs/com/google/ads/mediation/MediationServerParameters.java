// Stand-in for the AdMob mediation API (outside SDK, not rebuilt): the server's parameters for an adapter.
package com.google.ads.mediation;

import java.util.Map;

public abstract class MediationServerParameters {
    public abstract void load(Map<String, String> parameters);
}
