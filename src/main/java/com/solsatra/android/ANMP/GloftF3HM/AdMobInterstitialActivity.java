/*
 * Activity that shows a progress bar while an AdMob interstitial loads, and is itself the ad's
 * AdListener. onCreate inflates the layout, shows the bar and starts loading an InterstitialAd
 * with a request that lists two test devices. onReceiveAd hides the bar and posts an
 * InterstitialShower to a Handler. onFailedToReceiveAd replaces the ad object and loads again.
 * onDismissScreen and the back key both finish the activity; the other callbacks only print.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;

public class AdMobInterstitialActivity extends Activity
    implements AdListener
{

    public AdMobInterstitialActivity()
    {
        // Set in the constructor, so the value is in place before onCreate and each later reload
        // builds an ad from it.
        adUnitId = "YOUR_ADMOB_PUBLISHER_ID";
    }

    private static void adDismissed()
    {
        System.out.println("adDismissed");
    }

    public void onCreate(Bundle bundle)
    {
        Log.d("FXZ", "Init onCreate");
        super.onCreate(bundle);
        setContentView(R.layout.admob_interstitial);
        progressBar = (ProgressBar)findViewById(R.id.admob_progress);
        // The bar stays up until onReceiveAd hides it.
        progressBar.setVisibility(View.VISIBLE);
        interstitialAd = new InterstitialAd(this, adUnitId);
        interstitialAd.setAdListener(this);
        AdRequest adrequest = new AdRequest();
        adrequest.addTestDevice(AdRequest.TEST_EMULATOR);
        adrequest.addTestDevice("TEST_DEVICE_ID");
        interstitialAd.loadAd(adrequest);
        interstitialAd.loadAd(adrequest);
        Log.d("FXZ", "Init ad");
    }

    public void onDismissScreen(Ad ad)
    {
        // Finishing on dismissal means the activity lasts only as long as the ad it displays.
        finish();
        System.out.println("onDismissScreen");
    }

    public void onFailedToReceiveAd(Ad ad, ErrorCode errorcode)
    {
        Log.d("FXZ", "On failed ad" + errorcode);
        interstitialAd = null;
        // A fresh ad is made with this activity as listener, so each failure starts one more load
        // and no attempt count is kept.
        interstitialAd = new InterstitialAd(this, adUnitId);
        interstitialAd.setAdListener(this);
        AdRequest adrequest = new AdRequest();
        adrequest.addTestDevice(AdRequest.TEST_EMULATOR);
        adrequest.addTestDevice("TEST_DEVICE_ID");
        interstitialAd.loadAd(adrequest);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Back returns false after finish, so the key-up is reported as not handled. Other keys
        // use the default Activity handling.
        boolean flag;
        // Back key closes the interstitial screen
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            flag = false;
        } else
        {
            flag = super.onKeyUp(keyCode, event);
        }
        return flag;
    }

    public void onLeaveApplication(Ad ad)
    {
        System.out.println("onLeaveApplication");
    }

    public void onPresentScreen(Ad ad)
    {
        System.out.println("onPresentScreen");
    }

    public void onReceiveAd(Ad ad)
    {
        Log.d("FXZ", "On receive ad");
        // INVISIBLE hides the bar while keeping its space. Showing is posted to this
        // thread's Handler instead of being run inside the callback.
        progressBar.setVisibility(View.INVISIBLE);
        (new Handler()).post(new InterstitialShower(this));
    }

    /**
     * Replaced on every failed load. It is read by InterstitialShower through the reference passed
     * to it.
     */
    InterstitialAd interstitialAd;
    /**
     * Assigned in onCreate, which must run before onReceiveAd touches it.
     */
    ProgressBar progressBar;
    public String adUnitId;
}
