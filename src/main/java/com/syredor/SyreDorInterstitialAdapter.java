package com.syredor;

import android.app.Activity;

import com.syredor.androidsdk.Ad;
import com.syredor.androidsdk.g;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.MediationServerParameters;
import com.google.ads.mediation.NetworkExtras;

/**
 * Bridges AdMob mediation to the SyreDor SDK. Ad events come back through the overridden c, b,
 * d and a methods and are forwarded to the listener stored by the last request.
 */
public final class SyreDorInterstitialAdapter implements MediationInterstitialAdapter, g {
    private Ad ad;
    private Activity activity;
    private MediationInterstitialListener listener;

    /** Get the additional parameters type. */
    @Override
    public final Class<AdditionalParameters> getAdditionalParametersType() {
        return AdditionalParameters.class;
    }

    /** Get the parameter type. */
    @Override
    public final Class<ServerParameters> getServerParametersType() {
        return ServerParameters.class;
    }

    /** Destroy the adapter. Cleanup any resource for the ad network we may be holding. */
    @Override
    public final void destroy() {
        // Only the listener is cleared. b, d and a check it for null, so their events after
        // destroy are dropped.
        listener = null;
    }

    /** Request the advertisement from the ad network. */
    @Override
    public final void requestInterstitialAd(MediationInterstitialListener listener, Activity activity,
            MediationServerParameters serverParameters, MediationAdRequest request, NetworkExtras extras) {
        loadAd(listener, activity, (ServerParameters) serverParameters, (AdditionalParameters) extras);
    }

    private void loadAd(MediationInterstitialListener listener, Activity activity, ServerParameters serverParameters,
            AdditionalParameters additionalParameters) {
        // Both are kept for the whole life of the ad: c() hands back this activity, and the
        // callbacks report to this listener.
        this.listener = listener;
        this.activity = activity;
        String publisherId = "3847533";
        ad = new Ad();
        ad.a(this);
        // A "publisherId" server parameter replaces the built-in default. The value must be a
        // decimal int, or Integer.parseInt throws NumberFormatException out of the request.
        if (serverParameters.getParameters().containsKey("publisherId")) {
            publisherId = serverParameters.getParameters().get("publisherId");
        }
        // "host" is passed on only when the server sends it. Otherwise the Ad keeps whatever it
        // has by default.
        if (serverParameters.getParameters().containsKey("host")) {
            ad.a(serverParameters.getParameters().get("host"));
        }
        ad.a(additionalParameters != null && additionalParameters.getEnabled());
        ad.a(Integer.parseInt(publisherId));
        ad.d();
    }

    /** Show the ad for Google. */
    @Override
    public final void showInterstitial() {
        listener.onPresentScreen(this);
        ad.f();
    }

    /** Returns the activity the ad is shown in. */
    @Override
    public final Activity c() {
        return activity;
    }

    /** Called when no ad could be received. */
    @Override
    public final void b() {
        if (listener != null) {
            listener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
        }
    }

    /** Called when the ad is dismissed. */
    @Override
    public final void d() {
        if (listener != null) {
            listener.onDismissScreen(this);
        }
    }

    /** Called when an ad is received. */
    @Override
    public final void a() {
        if (listener != null) {
            System.out.println("interstitialListener.onReceivedAd(this)");
            listener.onReceivedAd(this);
        }
    }
}
