/*
 * Shows one full-screen HTML ad in a WebView and reports its load, click, pause and finish
 * tracking events. The ad runs either inside this activity or as a container added over GLAds'
 * parent view. Static fields hold the state of that single ad, shared by the UI runnables,
 * background threads and the JavaScript bridge. show() passes the HTML to a FullScreenShowThread;
 * onCreate loads pendingHtml after setup() has built the container and WebView. The page then
 * drives tracking through handleTrackEvent, and back presses go either to the video, to the page's
 * own handler, to cancelling the ad, or to a hint toast.
 */
package com.solsatra.glads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import org.json.JSONException;
import org.json.JSONObject;

public class GLAdFullScreen extends Activity {
    /**
     * Set to 1 when the tracking JSON's "ad" value is "video", otherwise 0. It picks the "video"
     * or "interstitial" adFormat label. When nonzero, handleBackKey may close the ad or defer to
     * the page instead of only showing a hint.
     */
    private static int adType = 0;
    static WebView webView = null;
    static ViewGroup.LayoutParams webViewLayoutParams = null;
    /**
     * Makes setup build the container and WebView only once; nothing in this class sets it back to
     * false.
     */
    static boolean setupDone = false;
    static VideoView videoView = null;
    static RelativeLayout videoContainer = null;
    static FrameLayout adContainer = null;
    /**
     * While true, the back key stops the inline video through JSInterface.handleBackKey, and
     * playVideo ignores new requests.
     */
    static boolean videoPlaying = false;
    /**
     * Set by sendClickEvent and reset in onCreate; while it is set, pause() sends no pause event.
     */
    static boolean adClicked = false;
    /**
     * Holds the last value the page reported through checkBackPressed; handleBackKey uses it to
     * choose between the page's onBackPressed() and cancelling the ad.
     */
    static boolean backPressedHandledByPage = false;
    /**
     * Wall-clock millis recorded when the tracking JSON is parsed; every elapsedSeconds value is
     * measured from it.
     */
    static long adStartTime = 0;
    /**
     * A creativeId of -1 means no tracking data, and every send method then does nothing.
     */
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
    /**
     * Set in onCreate and cleared in onDestroy; while set, setup uses hostActivity and
     * setContentView instead of adding the container to the parent view.
     */
    static boolean hostedInActivity = false;
    static Activity hostActivity = null;
    /**
     * Keeps the last hint toast so handleBackKey does not stack a new one while it is still
     * visible.
     */
    public static Toast toast = null;
    /**
     * These codes are compared with GLAds.backKeyMessageType to choose the hint text; any other
     * value falls back to the close hint.
     */
    public static int adCloseMessage = 0;
    public static int adVisitPageMessage = 1;
    public static int adClickMessage = 2;
    public static int adWaitAndCloseMessage = 3;
    public static int adClickToVisitPageMessage = 4;
    public static int adWaitAndVisitPageMessage = 5;
    public static int onlineStoreMessage = 6;
    public static int clickHereMessage = 7;
    public static int byDownloadMessage = 8;
    public static int returnRatingMessage = 9;
    public static int defaultToastKind = 0;
    /**
     * Set when the activity starts with no HTML pending and finishes straight away.
     */
    static boolean finishedWithoutAd = false;
    /**
     * HTML waiting for onCreate to load, set to null once loaded so a later onCreate with nothing
     * pending finishes at once; setup also reads it to choose the background colour.
     */
    static String pendingHtml = null;

    /**
     * Checks only whether any of the three views exists, not fullScreenAdState.
     */
    public static boolean checkAdsPlaying() {
        return webView != null || adContainer != null || videoView != null;
    }

    /**
     * Posting to the parent view runs the close on the UI thread whatever thread calls; both this
     * and destroyFullScreenAd need a non-null parent view.
     */
    static void closeFullScreenAd() {
        GLAds.getParentView().post(new FullScreenCloseRunnable());
    }

    static void destroyFullScreenAd() {
        GLAds.getParentView().post(new FullScreenDestroyRunnable());
    }

    static Bitmap fetchImage(String imageUrl) {
        return null;
    }

    /**
     * Back presses are resolved in order: stop a playing video, then close or defer for an ad with
     * a nonzero adType, and otherwise show a hint.
     */
    static void handleBackKey() {
        if (videoPlaying) {
            JSInterface.handleBackKey();
            return;
        }
        // Skipped while an MRAID banner is expanded or an MRAID full-screen ad is showing, so
        // those handle their own back key.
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
        if (toast == null || toast.getView().getWindowVisibility() != View.VISIBLE) {
            // For example, backKeyMessageType 3 shows AdWaitAndClose and an unknown value such as
            // 42 shows AdClose.
            if (GLAds.backKeyMessageType == adCloseMessage) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdClose, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else if (GLAds.backKeyMessageType == adVisitPageMessage) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdVisitPage, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else if (GLAds.backKeyMessageType == adClickMessage) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdClick, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else if (GLAds.backKeyMessageType == adWaitAndCloseMessage) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdWaitAndClose, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else if (GLAds.backKeyMessageType == adClickToVisitPageMessage) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdClickToVisitPage, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else if (GLAds.backKeyMessageType == adWaitAndVisitPageMessage) {
                toast = Toast.makeText(Utils.getContext(), R.string.AdWaitAndVisitPage, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else if (GLAds.backKeyMessageType == onlineStoreMessage) {
                toast = Toast.makeText(Utils.getContext(), R.string.ToastOnlineStore, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else if (GLAds.backKeyMessageType == clickHereMessage) {
                toast = Toast.makeText(Utils.getContext(), R.string.Clickhere, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else if (GLAds.backKeyMessageType == byDownloadMessage) {
                toast = Toast.makeText(Utils.getContext(), R.string.ByDownload, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else if (GLAds.backKeyMessageType == returnRatingMessage) {
                toast = Toast.makeText(Utils.getContext(), R.string.ReturnRating, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else {
                toast = Toast.makeText(Utils.getContext(), R.string.AdClose, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            }
            toast.show();
        }
    }

    /**
     * Parses tracking data from the page and sends the load event. Malformed JSON leaves every
     * field unchanged and sends nothing. For example, {"creative_id":7,"ad":"video"} gives
     * campaignId and locationId of -1 and adType 1, and sends a load event with adFormat "video"
     * and elapsedSeconds 0.
     */
    static void handleTrackEvent(String json) {
        TrackingEvent trackingEvent = new TrackingEvent();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
        }
        if (jsonObject != null) {
            creativeId = jsonObject.optInt("creative_id", -1);
            campaignId = jsonObject.optInt("campaign_id", -1);
            locationId = jsonObject.optInt("location_id", -1);
            adType = jsonObject.optString("ad", "").equals("video") ? 1 : 0;
            // The start time is reset even when creative_id is missing, though no event is sent
            // then.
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

    /**
     * Returns true for every fullScreenAdState except 2; if reading the state throws, the catch
     * returns false.
     */
    static boolean isInFullScreenAd() {
        try {
            return GLAds.fullScreenAdState != 2;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint({"NewApi"})
    static void pause() {
        // Acts only in state 1. The pause event is skipped once the ad was clicked, so leaving the
        // app after a click is not reported as a pause.
        if (GLAds.fullScreenAdState == 1) {
            if (!adClicked) {
                sendPauseEvent();
            }
            if (videoPlaying && videoView != null) {
                try {
                    // Exceptions from suspending the video are ignored so that the WebView still
                    // gets paused.
                    videoView.suspend();
                } catch (Exception e) {
                }
            }
            if (webView != null) {
                // WebView pausing is posted so that it runs on the UI thread.
                GLAds.getParentView().post(new FullScreenPauseRunnable());
            }
        }
    }

    @SuppressLint({"NewApi"})
    static void resume() {
        if (GLAds.fullScreenAdState == 1) {
            // Each resume in state 1 starts a new thread to do the work.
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
            // Integer division truncates; for example, a start at 10000 ms and a click at 14900 ms
            // give 4 seconds.
            trackingEvent.elapsedSeconds = (int) ((System.currentTimeMillis() - adStartTime) / 1000);
            GLAds.trackEvent(trackingEvent);
            // Set only when an event was actually sent, so pauses for untracked ads are never
            // suppressed.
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

    /**
     * Builds the container and WebView once. It needs pendingHtml to be set, because the HTML is
     * inspected. If the parent view is null it returns without marking setup done, so a later call
     * tries again.
     */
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
        // HTML that contains a closing video tag gets an opaque black backdrop, and anything else
        // a transparent one.
        if (pendingHtml.contains("</video>")) {
            adContainer.setBackgroundColor(Color.BLACK);
        } else {
            adContainer.setBackgroundColor(Color.TRANSPARENT);
        }
        if (hostedInActivity) {
            hostActivity.setContentView(adContainer);
        } else {
            parentView.addView(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        webView = new WebView(activity);
        // The WebView starts hidden, and setup never makes it visible.
        webView.setVisibility(View.GONE);
        // An alpha of 1 keeps the WebView almost fully transparent without being exactly
        // transparent.
        webView.setBackgroundColor(Color.argb(1, 255, 255, 255));
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.setOnTouchListener(new FullScreenTouchListener());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stops a secure page from loading insecure subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadWithOverviewMode(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets the creative's media start without a user tap.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebChromeClient(new FullScreenWebChromeClient());
        webView.setWebViewClient(new FullScreenWebViewClient(GLWebViewClient.fullScreenAdKind));
        // Exposes JSInterface to the page as window.Android, which is how the page calls
        // checkBackPressed and playVideo.
        webView.addJavascriptInterface(new JSInterface(activity, adContainer), "Android");
        webViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adContainer.addView(webView, webViewLayoutParams);
        setupDone = true;
    }

    static void show(String str, String str2, boolean z) {
        // Ignored while an ad is already in state 1 or when there is no parent view to attach to.
        if (GLAds.fullScreenAdState == 1 || GLAds.getParentView() == null) {
            return;
        }
        new FullScreenShowThread(str).start();
    }

    @Override
    public void onBackPressed() {
        handleBackKey();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hostedInActivity = true;
        hostActivity = this;
        Intent intent = getIntent();
        // Without pending HTML there is nothing to show, so the activity marks this case and
        // closes.
        if (pendingHtml == null) {
            finishedWithoutAd = true;
            finish();
            return;
        }
        // The "landscape" extra defaults to false, which gives sensor portrait.
        if (intent.getBooleanExtra("landscape", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        setup();
        // Reset for the new ad so that its pauses are reported again.
        adClicked = false;
        webView.loadDataWithBaseURL(GLAds.getGLAdsBaseURL(), pendingHtml, "text/html", "UTF-8", null);
        // Cleared after loading so the same HTML is not loaded again by a later onCreate.
        pendingHtml = null;
    }

    @Override
    protected void onDestroy() {
        // Hosting fields are cleared before teardown, and the remaining cleanup runs on a new
        // thread that is given this activity.
        hostedInActivity = false;
        hostActivity = null;
        super.onDestroy();
        new FullScreenActivityDestroyedThread(this).start();
    }

    @Override
    protected void onPause() {
        // The ad is paused before the framework pause; on resume it is resumed before the
        // framework resume.
        pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        resume();
        super.onResume();
    }

    /**
     * Interface between the ad creative and Java
     */
    static class JSInterface {

        Context context;
        private static String callbackName = null;
        ViewGroup container;

        // Instantiate the interface and set the context
        JSInterface(Context c, ViewGroup contentView) {
            context = c;
            container = contentView;
        }

        /**
         * Static so that the outer handleBackKey can call it without an instance. Playback is
         * stopped before the video views are removed, and then the page callback stored by the
         * last playVideo is run.
         */
        public static void handleBackKey() {
            if (GLAdFullScreen.videoPlaying) {
                GLAdFullScreen.videoPlaying = false;
                GLAdFullScreen.videoView.stopPlayback();
                GLAdFullScreen.videoView = null;
                GLAdFullScreen.videoContainer.removeAllViews();
                GLAdFullScreen.adContainer.removeView(GLAdFullScreen.videoContainer);
                GLAdFullScreen.videoContainer = null;
                GLAdFullScreen.webView.loadUrl("javascript:" + callbackName + "()");
            }
        }

        @JavascriptInterface
        public void checkBackPressed(String canHandle) {
            if (canHandle != null && canHandle.equals("true")) {
                GLAdFullScreen.backPressedHandledByPage = true;
            } else {
                GLAdFullScreen.backPressedHandledByPage = false;
            }
        }

        // Play video inside the ad
        @JavascriptInterface
        public void playVideo(String videoUrl, String videoFor, String callback, String imageUrl) {
            // Only one inline video at a time; calls made while one plays are dropped without
            // storing their callback.
            if (GLAdFullScreen.videoPlaying) {
                return;
            }
            // Remembered for handleBackKey. Playback is handed to the UI thread through the
            // context, which must be an Activity as setup passes.
            callbackName = callback;

            final Bitmap imageBitmap = GLAdFullScreen.fetchImage(imageUrl);

            ((Activity) context).runOnUiThread(new FullScreenPlayVideoRunnable(this, videoUrl, callback, videoFor, imageBitmap));
        }
    }
}
