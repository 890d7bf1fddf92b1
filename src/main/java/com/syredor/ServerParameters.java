/*
 * Keeps the map the mediation SDK passes to load; getParameters returns it, or null before load,
 * and the adapter looks up publisherId and host in it.
 */
package com.syredor;

import com.google.ads.mediation.MediationServerParameters;

import java.util.Map;

public class ServerParameters extends MediationServerParameters {

    Map<String, String> parameters;

    public final Map<String, String> getParameters() {
        return parameters;
    }

    @Override
    public void load(Map<String, String> parameters) {
        this.parameters = parameters;
    }
}
