package com.solsatra.glads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import org.json.JSONException;
import org.json.JSONObject;

public class GLAdFullScreen extends Activity {
    private static int adType = 0;
    static WebView webView = null;
    static ViewGroup.LayoutParams webViewLayoutParams = null;
    static boolean setupDone = false;
    static VideoView videoView = null;
    static RelativeLayout videoContainer = null;
    static FrameLayout adContainer = null;
    static boolean videoPlaying = false;
    static boolean adClicked = false;
    static boolean backPressedHandledByPage = false;
    static long adStartTime = 0;
    public static int creativeId = -1;
    public static int campaignId = -1;
    public static int locationId = -1;
    private static int adEventGroup = 165062;
    private static int adLoadEvent = 165063;
    private static int adInteractionEvent = 165064;
    private static int adFinishEvent = 165065;
    private static int adSpareEvent = 165089;
    private static int adPauseSubEvent = 165088;
    private static int adClickSubEvent = 165090;
    private static int adNoSubEvent = 0;
    static long unusedStartTime = 0;
    static boolean hostedInActivity = false;
    static Activity hostActivity = null;
    public static Toast toast = null;
    public static int toastKind0 = 0;
    public static int toastKind1 = 1;
    public static int toastKind2 = 2;
    public static int toastKind3 = 3;
    public static int toastKind4 = 4;
    public static int toastKind5 = 5;
    public static int toastKind6 = 6;
    public static int toastKind7 = 7;
    public static int toastKind8 = 8;
    public static int toastKind9 = 9;
    public static int defaultToastKind = 0;
    static boolean finishedWithoutAd = false;
    static String pendingHtml = null;

    public static boolean checkAdsPlaying() {
        return webView != null || adContainer != null || videoView != null;
    }

    static void closeFullScreenAd() {
        GLAds.getParentView().post(new FullScreenCloseRunnable());
    }

    static void destroyFullScreenAd() {
        GLAds.getParentView().post(new FullScreenDestroyRunnable());
    }

    static Bitmap fetchImage(String str) {
        return null;
    }

    static void handleBackKey() {
        if (videoPlaying) {
            GLAdFullScreen$JSInterface.handleBackKey();
            return;
        }
        if (adType != 0 && !MRAIDBanner.isExpanded() && !MRAIDFullScreen.isInFullScreenAd()) {
            if (backPressedHandledByPage && webView != null) {
                webView.loadUrl("javascript:onBackPressed()");
                return;
            } else {
                GLAds.cancelFullScreenAd(false, false);
                return;
            }
        }
        // Show a hint on how to leave the ad, unless one is already visible
        if (toast == null || toast.getView().getWindowVisibility() != 0) {
            if (GLAds.backKeyMessageType == toastKind0) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdClose, 0);
                toast.setGravity(48, 0, 0);
            } else if (GLAds.backKeyMessageType == toastKind1) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdVisitPage, 0);
                toast.setGravity(48, 0, 0);
            } else if (GLAds.backKeyMessageType == toastKind2) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdClick, 0);
                toast.setGravity(48, 0, 0);
            } else if (GLAds.backKeyMessageType == toastKind3) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdWaitAndClose, 0);
                toast.setGravity(48, 0, 0);
            } else if (GLAds.backKeyMessageType == toastKind4) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdClickToVisitPage, 0);
                toast.setGravity(48, 0, 0);
            } else if (GLAds.backKeyMessageType == toastKind5) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdWaitAndVisitPage, 0);
                toast.setGravity(48, 0, 0);
            } else if (GLAds.backKeyMessageType == toastKind6) {
                toast = Toast.makeText(Utils.getContext(), R.string.ToastOnlineStore, 0);
                toast.setGravity(48, 0, 0);
            } else if (GLAds.backKeyMessageType == toastKind7) {
                toast = Toast.makeText(Utils.getContext(), R.string.Clickhere, 0);
                toast.setGravity(48, 0, 0);
            } else if (GLAds.backKeyMessageType == toastKind8) {
                toast = Toast.makeText(Utils.getContext(), R.string.ByDownload, 0);
                toast.setGravity(48, 0, 0);
            } else if (GLAds.backKeyMessageType == toastKind9) {
                toast = Toast.makeText(Utils.getContext(), R.string.ReturnRating, 0);
                toast.setGravity(48, 0, 0);
            } else {
                toast = Toast.makeText(Utils.getContext(), R.string.AdClose, 0);
                toast.setGravity(48, 0, 0);
            }
            toast.show();
        }
    }

    static void handleTrackEvent(String str) {
        TrackingEvent trackingEvent = new TrackingEvent();
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(str);
        } catch (JSONException e) {
        }
        if (jSONObject != null) {
            creativeId = jSONObject.optInt("creative_id", -1);
            campaignId = jSONObject.optInt("campaign_id", -1);
            locationId = jSONObject.optInt("location_id", -1);
            adType = jSONObject.optString("ad", "").equals("video") ? 1 : 0;
            adStartTime = System.currentTimeMillis();
            if (creativeId != -1) {
                trackingEvent.eventGroup = adEventGroup;
                trackingEvent.eventType = adLoadEvent;
                trackingEvent.subEventType = adNoSubEvent;
                trackingEvent.creativeId = creativeId;
                trackingEvent.campaignId = campaignId;
                trackingEvent.locationId = locationId;
                trackingEvent.adFormat = adType == 1 ? "video" : "interstitial";
                trackingEvent.elapsedSeconds = 0;
                trackingEvent.extraInfo = "0";
                GLAds.trackEvent(trackingEvent);
            }
        }
    }

    static boolean isInFullScreenAd() {
        try {
            return GLAds.fullScreenAdState != 2;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint({"NewApi"})
    static void pause() {
        if (GLAds.fullScreenAdState == 1) {
            if (!adClicked) {
                sendPauseEvent();
            }
            if (videoPlaying && videoView != null) {
                try {
                    videoView.suspend();
                } catch (Exception e) {
                }
            }
            if (webView != null) {
                GLAds.getParentView().post(new FullScreenPauseRunnable());
            }
        }
    }

    @SuppressLint({"NewApi"})
    static void resume() {
        if (GLAds.fullScreenAdState == 1) {
            new FullScreenResumeThread().start();
        }
    }

    static void sendClickEvent() {
        if (creativeId != -1) {
            TrackingEvent trackingEvent = new TrackingEvent();
            trackingEvent.eventGroup = adEventGroup;
            trackingEvent.eventType = adInteractionEvent;
            trackingEvent.subEventType = adClickSubEvent;
            trackingEvent.creativeId = creativeId;
            trackingEvent.campaignId = campaignId;
            trackingEvent.locationId = locationId;
            trackingEvent.adFormat = adType == 1 ? "video" : "interstitial";
            trackingEvent.extraInfo = "0";
            trackingEvent.elapsedSeconds = (int) ((System.currentTimeMillis() - adStartTime) / 1000);
            GLAds.trackEvent(trackingEvent);
            adClicked = true;
        }
    }

    static void sendFinishEvent() {
        if (creativeId != -1) {
            TrackingEvent trackingEvent = new TrackingEvent();
            trackingEvent.eventGroup = adEventGroup;
            trackingEvent.eventType = adFinishEvent;
            trackingEvent.subEventType = adNoSubEvent;
            trackingEvent.creativeId = creativeId;
            trackingEvent.campaignId = campaignId;
            trackingEvent.locationId = locationId;
            trackingEvent.adFormat = adType == 1 ? "video" : "interstitial";
            trackingEvent.extraInfo = "0";
            trackingEvent.elapsedSeconds = (int) ((System.currentTimeMillis() - adStartTime) / 1000);
            GLAds.trackEvent(trackingEvent);
        }
    }

    static void sendPauseEvent() {
        if (creativeId != -1) {
            TrackingEvent trackingEvent = new TrackingEvent();
            trackingEvent.eventGroup = adEventGroup;
            trackingEvent.eventType = adInteractionEvent;
            trackingEvent.subEventType = adPauseSubEvent;
            trackingEvent.creativeId = creativeId;
            trackingEvent.campaignId = campaignId;
            trackingEvent.locationId = locationId;
            trackingEvent.adFormat = adType == 1 ? "video" : "interstitial";
            trackingEvent.extraInfo = "0";
            trackingEvent.elapsedSeconds = (int) ((System.currentTimeMillis() - adStartTime) / 1000);
            GLAds.trackEvent(trackingEvent);
        }
    }

    @SuppressLint({"NewApi"})
    static void setup() {
        Activity activity;
        if (setupDone) {
            return;
        }
        if (hostedInActivity) {
            activity = hostActivity;
        } else {
            activity = (Activity) Utils.getContext();
        }
        ViewGroup parentView = GLAds.getParentView();
        if (parentView == null) {
            return;
        }
        adContainer = new FrameLayout(activity);
        if (pendingHtml.contains("</video>")) {
            adContainer.setBackgroundColor(-16777216);
        } else {
            adContainer.setBackgroundColor(0);
        }
        if (hostedInActivity) {
            hostActivity.setContentView(adContainer);
        } else {
            parentView.addView(adContainer, -1, -1);
        }
        webView = new WebView(activity);
        webView.setVisibility(8);
        webView.setBackgroundColor(Color.argb(1, 255, 255, 255));
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.setOnTouchListener(new FullScreenTouchListener());
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadWithOverviewMode(true);
        }
        if (Build.VERSION.SDK_INT >= 17) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebChromeClient(new FullScreenWebChromeClient());
        webView.setWebViewClient(new FullScreenWebViewClient(GLWebViewClient.fullScreenAdKind));
        webView.addJavascriptInterface(new GLAdFullScreen$JSInterface(activity, adContainer), "Android");
        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        webViewLayoutParams = new ViewGroup.LayoutParams(-1, -1);
        adContainer.addView(webView, webViewLayoutParams);
        setupDone = true;
    }

    static void show(String str, String str2, boolean z) {
        if (GLAds.fullScreenAdState == 1 || GLAds.getParentView() == null) {
            return;
        }
        new FullScreenShowThread(str).start();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        handleBackKey();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hostedInActivity = true;
        hostActivity = this;
        Intent intent = getIntent();
        if (pendingHtml == null) {
            finishedWithoutAd = true;
            finish();
            return;
        }
        if (intent.getBooleanExtra("landscape", false)) {
            setRequestedOrientation(6);
        } else {
            setRequestedOrientation(7);
        }
        setup();
        adClicked = false;
        webView.loadDataWithBaseURL(GLAds.getGLAdsBaseURL(), pendingHtml, "text/html", "UTF-8", null);
        pendingHtml = null;
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        hostedInActivity = false;
        hostActivity = null;
        super.onDestroy();
        new FullScreenActivityDestroyedThread(this).start();
    }

    @Override // android.app.Activity
    protected void onPause() {
        pause();
        super.onPause();
    }

    @Override // android.app.Activity
    protected void onResume() {
        resume();
        super.onResume();
    }
}
