/*
 * Robolectric tests that drive the ad server code through Game's static entry points, as the
 * engine would call them. TestServer supplies canned replies, and shadows take the place of the
 * native engine and the ad SDKs. Native calls land in TestGame.engine and SDK calls in
 * TapjoyShadow.calls. The SDK listeners are parked in static fields, so a test can answer an ad
 * request itself. The SDK packages are listed as instrumented because Robolectric applies shadows
 * only to instrumented classes. Network work runs on background threads, so each check after a
 * call waits in waitFor.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Encrypter;
import com.chartboost.sdk.Chartboost;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.ae;
import com.tapjoy.w;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The ad server's banner and interstitials (its replies come from TestServer). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", instrumentedPackages = {"com.tapjoy", "com.chartboost", "com.solsatra.android.ANMP.GloftF3HM.YuMeInterface"},
        shadows = {AdJobsTest.EngineShadow.class, AdJobsTest.ViewShadow.class, AdJobsTest.TapjoyShadow.class,
                AdJobsTest.ChartboostShadow.class, AdJobsTest.YuMeShadow.class})
public class AdJobsTest {
    // Path without a scheme. Requests are recorded as "GET " plus this path and the query. Replies
    // are registered by this path plus "?" and the first parameter's name, so one reply answers
    // every request of that kind.
    static final String AD_SERVER = "ingameads.example/redir/ads_server.php";
    // The banner page the reply names; tests wait until the banner WebView has loaded exactly this
    // URL.
    static final String BANNER = "http://ingameads.example/banner.html";

    // Extends ShadowActivity so shadowOf(game) still returns an activity shadow. The native
    // ad-type setter is recorded instead of reaching native code.
    @Implements(Game.class)
    public static class EngineShadow extends ShadowActivity {
        @Implementation protected static void nativeSetAdsType(int type) { TestGame.engine.add("nativeSetAdsType " + type); }
    }

    // Records the award callback as amount and name instead of calling into native code.
    @Implements(GameGLSurfaceView.class)
    public static class ViewShadow extends ShadowSurfaceView {
        @Implementation protected static void nativeUpdateAwardByADS(int amount, String name) {
            TestGame.engine.add("nativeUpdateAwardByADS " + amount + " " + name);
        }
    }

    /** Plays the Tapjoy SDK: a test answers a full-screen or display ad request through the listener it gets. */
    @Implements(TapjoyConnect.class)
    public static class TapjoyShadow {
        /**
         * A copy-on-write list, because SDK calls arrive from ad threads while the test thread
         * reads it. Chartboost's shadow writes here too, so one list shows the order across both
         * networks.
         */
        static final List<String> calls = new CopyOnWriteArrayList<String>();
        /**
         * Set on an ad thread and polled by the test thread in waitFor, hence volatile. Tests null
         * it first, so a non-null value means a fresh request.
         */
        static volatile ae fullScreenListener;
        static volatile w displayListener;
        /**
         * Keeps the listener and returns without answering; nothing answers the request until the
         * test calls the listener itself.
         */
        @Implementation protected void getFullScreenAd(ae listener) { fullScreenListener = listener; }
        @Implementation protected void getDisplayAd(w listener) { displayListener = listener; }
        @Implementation protected void showOffers() { calls.add("showOffers"); }
        @Implementation protected static void showFullScreenAd() { calls.add("showFullScreenAd"); }
    }

    @Implements(Chartboost.class)
    public static class ChartboostShadow {
        @Implementation protected void showInterstitial() { TapjoyShadow.calls.add("Chartboost.showInterstitial"); }
    }

    /** Plays the YuMe SDK with a video loaded and started. */
    @Implements(YuMeInterface.class)
    public static class YuMeShadow {
        @Implementation protected boolean load(String url, String appId) { return true; }
        @Implementation protected boolean start() { return true; }
    }

    @Test
    public void adServerStartReplaysTheQueuedCallsInOrder() throws Exception {
        try (TestServer server = new TestServer().reply(AD_SERVER + "?game_code", "FREE:TAPOFFERS")) {
            TestGame.start();
            // Forces the not-ready state and an empty queue, so the queue holds only the calls
            // below, whatever TestGame.start left behind.
            Game.adServerReady = false;
            Game.pendingAdEvents.clear();
            Game.UnlockAds(0);
            Game.showAds(1);
            Game.loadFreeCash(3);
            assertTrue(Game.checkFreeCashReady());
            // Read in pairs in call order: UnlockAds(0) gives 1, 0; showAds(1) gives 2, 1;
            // loadFreeCash(3) gives 7, 3.
            assertEquals(Arrays.asList(1, 0, 2, 1, 7, 3), Game.pendingAdEvents);

            // Idling the main looper runs the work InitAds left there; after it the server is
            // ready and the queued calls have been replayed.
            Game.InitAds();
            shadowOf(Looper.getMainLooper()).idle();
            Game.pendingAdEvents.clear();
            assertTrue(Game.adServerReady);
            waitFor(Game::checkFreeCashReady);
            // The replayed free-cash call makes the only request. It is a plain query built by
            // query("DE") with freecash=1 appended, not the encrypted data form the banner uses.
            assertEquals(Arrays.asList("GET " + AD_SERVER + "?" + query("DE") + "&freecash=1"), server.requests);
            // Ads were locked before the banner was asked for.
            assertNull(Game.adServer.bannerThread);
        }
    }

    @Test
    public void bannerFromTheAdServerShownThenHiddenOnPauseAndResume() throws Exception {
        // The reply is a network tag, a colon and the banner URL.
        try (TestServer server = new TestServer().reply(AD_SERVER + "?data", "SOLSATRA:" + BANNER)) {
            ActivityController<Game> game = TestGame.start();
            AdServer ads = Game.adServer;
            // Ads must be unlocked before showAds starts a banner thread; compare the first test,
            // where UnlockAds(0) left bannerThread null.
            Game.UnlockAds(1);
            Game.showAds(2);
            waitFor(() -> BANNER.equals(shadowOf(ads.webView).getLastLoadedUrl()));
            // The banner request passes the whole query through Encrypter.crypt into data, with
            // enc=1 added after it.
            assertEquals(Arrays.asList("GET " + AD_SERVER + "?data=" + Encrypter.crypt(query("SP")) + "&enc=1"), server.requests);
            // The WebView is attached to the root layout at once but stays GONE until its page
            // finishes.
            assertSame(Game.rootLayout, ads.webView.getParent());
            assertEquals(View.GONE, ads.webView.getVisibility());
            // Simulates the page completing; the banner becomes visible only after that, through
            // the main looper, hence the wait.
            shadowOf(ads.webView).getWebViewClient().onPageFinished(ads.webView, BANNER);
            waitFor(() -> ads.webView.getVisibility() == View.VISIBLE);
            assertTrue(ads.isBannerShown());

            // Pausing hides the banner and isBannerShown turns false.
            game.pause();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, ads.webView.getVisibility());
            assertFalse(ads.isBannerShown());

            // Tapjoy's display ad goes into the ad container, scaled to the banner; resuming hides it.
            server.reply(AD_SERVER + "?data", "TAPJOY");
            // With the reply switched to TAPJOY, this showAds asks Tapjoy for a display ad, which
            // the test answers through the captured listener.
            Game.showAds(2);
            waitFor(() -> TapjoyShadow.displayListener != null);
            // The anonymous WebView records the percent passed to setInitialScale, so the test can
            // read it.
            int[] scale = new int[1];
            WebView ad = new WebView(game.get()) {
                @Override public void setInitialScale(int percent) { scale[0] = percent; }
            };
            // The ad reports a 640 x 100 layout. It is resized to the banner's params and scaled
            // by width: a 320-wide banner gives 320 * 100 / 640 = 50 percent.
            ad.setLayoutParams(new RelativeLayout.LayoutParams(640, 100));
            // a(ad) hands the ad view to the listener as the SDK would when it has an ad.
            TapjoyShadow.displayListener.a(ad);
            waitFor(() -> ads.adContainer.getVisibility() == View.VISIBLE);
            assertSame(Game.rootLayout, ads.adContainer.getParent());
            assertSame(ads.adContainer, ad.getParent());
            assertEquals(ads.bannerLayoutParams.width, ad.getLayoutParams().width);
            assertEquals(ads.bannerLayoutParams.height, ad.getLayoutParams().height);
            assertEquals(ads.bannerLayoutParams.width * 100 / 640, scale[0]);
            // Resuming hides the Tapjoy container, and isBannerShown is false afterwards.
            game.resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, ads.adContainer.getVisibility());
            assertFalse(ads.isBannerShown());

            // Tapjoy has no ad: the container stays hidden.
            TapjoyShadow.displayListener = null;
            // The listener was nulled just before, so the wait below sees a new request rather
            // than the earlier listener.
            Game.showAds(2);
            waitFor(() -> TapjoyShadow.displayListener != null);
            // a() with no view is the no-ad answer; the banner thread then ends without showing
            // the container.
            TapjoyShadow.displayListener.a();
            // Waiting for the thread to end and then idling lets any UI work it left run before
            // the checks.
            waitFor(() -> !ads.bannerThread.isAlive());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, ads.adContainer.getVisibility());
            assertFalse(ads.isBannerShown());
        }
    }

    @Test
    public void noBannerWhenTheServerThePageOrBurstlyHasNone() throws Exception {
        // A reply of "0" offers no banner.
        try (TestServer server = new TestServer().reply(AD_SERVER + "?data", "0")) {
            TestGame.start();
            AdServer ads = Game.adServer;
            Game.UnlockAds(1);
            Game.showAds(0);
            // The thread ends without attaching the WebView at all: its parent stays null.
            waitFor(() -> !ads.bannerThread.isAlive());
            assertFalse(ads.isBannerShown());
            assertNull(ads.webView.getParent());

            server.reply(AD_SERVER + "?data", "SOLSATRA:" + BANNER);
            Game.showAds(0);
            waitFor(() -> BANNER.equals(shadowOf(ads.webView).getLastLoadedUrl()));
            // With an error received before the finish, the WebView stays GONE even after
            // onPageFinished.
            shadowOf(ads.webView).getWebViewClient().onReceivedError(ads.webView, -2, "no host", BANNER);
            shadowOf(ads.webView).getWebViewClient().onPageFinished(ads.webView, BANNER);
            waitFor(() -> !ads.bannerThread.isAlive());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, ads.webView.getVisibility());

            // Burstly, set up by hideAds, serves no banner.
            server.reply(AD_SERVER + "?data", "BURSTLY");
            // Waits for the Burstly setup to finish before asking for a banner.
            waitFor(() -> ads.burstlySetupDone);
            Game.showAds(0);
            waitFor(() -> !ads.bannerThread.isAlive());
            // Burstly's banner view is attached to the root layout even though it shows no banner.
            assertSame(Game.rootLayout, ads.burstlyBannerView.getParent());
            assertFalse(ads.isBannerShown());
        }
    }

    @Test
    public void solsatraInterstitialOpensItsPageAndItsLinks() throws Exception {
        // The reply lists the interstitial networks after "INTERSTITIALS:".
        try (TestServer server = new TestServer().reply(AD_SERVER + "?data", "INTERSTITIALS:SOLSATRA")) {
            Game game = TestGame.start().get();
            // Orientation 0 reaches the page intent unchanged, as checked below.
            Game.showInterstitial(0, "EMPTY");
            // Two requests are expected, the ad request and a tracking request; both must be sent
            // and loading finished.
            waitFor(() -> server.requests.size() == 2 && !Game.adServer.interstitialLoading);
            // The tracking query uses Game.getIMEI where query() uses Device.getDeviceId, a
            // lowercase language and extra fields. It is therefore built here in full, and its
            // spaces are not stripped.
            String tracking = "game_code=F3HM&udid=" + Game.getIMEI() + "&d=" + Build.MANUFACTURER + "_" + Build.MODEL + "&f="
                    + Build.VERSION.RELEASE + "&lg=en&game_ver=1.5.0&os=android&igp_rev=1003&interstitials=1";
            // For the ad request, interstitials=1 is added to the query before encryption.
            assertTrue(server.requests.contains("GET " + AD_SERVER + "?data=" + Encrypter.crypt(query("EN") + "&interstitials=1") + "&enc=1"));
            assertTrue(server.requests.contains("GET " + AD_SERVER + "?data=" + Encrypter.crypt(tracking) + "&enc=1"));
            // The page opens by intent, carrying the URL and the orientation.
            Intent intent = shadowOf(game).getNextStartedActivity();
            String url = intent.getStringExtra("interstitial_url");
            assertTrue(url, url.startsWith("http://ingameads.example/redir/interstitial.php?data="));
            assertEquals(0, intent.getIntExtra("orientation", -1));

            AdServerInterstitial page = Robolectric.buildActivity(AdServerInterstitial.class, intent).setup().get();
            WebView web = page.webView;
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            // An skt: link with no store app installed shows a toast and closes the page.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "skt:0000123");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("T store application not installed...", ShadowToast.getTextOfLatestToast());
            assertTrue(page.isFinishing());

            // A fresh page, since the first one is finishing.
            page = Robolectric.buildActivity(AdServerInterstitial.class, intent).setup().get();
            // A plain http link goes to another activity whose intent data is that URL, and the
            // page closes.
            shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://store.example/game");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("http://store.example/game", shadowOf(page).getNextStartedActivity().getDataString());
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void interstitialNetworksTriedInTurnUntilOneShows() throws Exception {
        // The networks are tried left to right: YUME, then TAPJOY, then GOOGLE.
        try (TestServer server = new TestServer().reply(AD_SERVER + "?data", "INTERSTITIALS:YUME|TAPJOY|GOOGLE")) {
            Game game = TestGame.start().get();
            // Clears activities started during start, so the next started activity is the ad's.
            shadowOf(game).clearNextStartedActivities();
            AdServer ads = Game.adServer;
            // YuMe has no video and Tapjoy no ad: AdMob's screen opens.
            TapjoyShadow.fullScreenListener = null;
            Game.showInterstitial(0, "EMPTY");
            waitFor(() -> TapjoyShadow.fullScreenListener != null);
            // a(0) is Tapjoy's no-ad answer, which moves the chain on to AdMob.
            TapjoyShadow.fullScreenListener.a(0);
            waitFor(() -> !ads.interstitialLoading);
            // This AdMob intent is kept for the screen checks at the end.
            Intent admob = shadowOf(game).getNextStartedActivity();
            assertEquals(AdMobInterstitialActivity.class.getName(), admob.getComponent().getClassName());

            // A Tapjoy ad shows itself, so AdMob is not asked.
            TapjoyShadow.fullScreenListener = null;
            TapjoyShadow.calls.clear();
            Game.showInterstitial(0, "EMPTY");
            waitFor(() -> TapjoyShadow.fullScreenListener != null);
            // a() with no argument means Tapjoy has an ad: showFullScreenAd is called and the
            // chain stops there.
            TapjoyShadow.fullScreenListener.a();
            waitFor(() -> !ads.interstitialLoading);
            assertNull(shadowOf(game).getNextStartedActivity());
            assertEquals(Arrays.asList("showFullScreenAd"), TapjoyShadow.calls);

            // A YuMe video set up by the lazy load gets its screen, which closes when the SDK shows nothing.
            ads.runLazyLoadTask(0);
            // The wait keeps showInterstitial from running before the lazy YuMe setup is done.
            waitFor(() -> ads.yumeSetupDone);
            server.reply(AD_SERVER + "?data", "INTERSTITIALS:YUME");
            Game.showInterstitial(0, "EMPTY");
            waitFor(() -> !ads.interstitialLoading);
            Intent yume = shadowOf(game).getNextStartedActivity();
            assertEquals(YuMeActivity.class.getName(), yume.getComponent().getClassName());
            YuMeActivity video = Robolectric.buildActivity(YuMeActivity.class, yume).setup().get();
            waitFor(video::isFinishing);

            // The engine's "CHARTBOOST" (a string of its own, as JNI makes it) leaves Chartboost the only network.
            server.reply(AD_SERVER + "?data", "INTERSTITIALS:GOOGLE");
            // new String makes an object distinct from the literal, so a reference comparison with
            // "CHARTBOOST" would be false. The check below therefore shows the name is matched by
            // content.
            Game.showInterstitial(0, new String("CHARTBOOST"));
            // 8 is the running total of requests in this test, so the wait covers this round's
            // requests too.
            waitFor(() -> !ads.interstitialLoading && server.requests.size() == 8);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(game).getNextStartedActivity());
            // The Tapjoy entry is left from the earlier round; Chartboost's comes after it, and no
            // activity was started.
            assertEquals(Arrays.asList("showFullScreenAd", "Chartboost.showInterstitial"), TapjoyShadow.calls);

            // The AdMob screen from the first round shows its progress bar while loading, and Back
            // closes it.
            AdMobInterstitialActivity screen = Robolectric.buildActivity(AdMobInterstitialActivity.class, admob).setup().get();
            assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
            screen.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
        }
    }

    // Builds the query with the language code each test expects, then removes every space. The
    // expected value therefore matches only a request that has no spaces either.
    static String query(String language) {
        return ("game_code=F3HM&udid=" + Device.getDeviceId() + "&d=" + Build.MANUFACTURER + "_" + Build.MODEL + "&f="
                + Build.VERSION.RELEASE + "&lg=" + language + "&game_ver=1.5.0").replace(" ", "");
    }

    /** Waits for background work (up to 30 s), running the main looper's tasks meanwhile. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks the condition first, so one that already holds returns at once. Between checks it
        // idles the main looper, so posted UI work can make the condition true, then sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); Thread.sleep(20)) {
            // After 30 s the AssertionError fails the test with "timed out".
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
