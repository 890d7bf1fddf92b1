/*
 * Robolectric tests of free-cash offers, the Tapjoy award round, the ad test screen and the
 * SyreDor interstitial adapter. They reuse AdJobsTest's shadows, URL helpers and waitFor. The SDK
 * packages are instrumented so their classes can be shadowed: TapjoyShadow records SDK calls, and
 * SyreDorShadow records each flag passed to Ad.a. TestServer replies are changed partway through
 * tests to drive the failure branches.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static com.solsatra.android.ANMP.GloftF3HM.AdJobsTest.AD_SERVER;
import static com.solsatra.android.ANMP.GloftF3HM.AdJobsTest.BANNER;
import static com.solsatra.android.ANMP.GloftF3HM.AdJobsTest.query;
import static com.solsatra.android.ANMP.GloftF3HM.AdJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import com.google.ads.mediation.MediationInterstitialListener;
import com.solsatra.android.ANMP.GloftF3HM.AdJobsTest.TapjoyShadow;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.syredor.AdditionalParameters;
import com.syredor.ServerParameters;
import com.syredor.SyreDorInterstitialAdapter;
import com.syredor.androidsdk.Ad;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Free cash and offers, the Tapjoy award, the ad test screen and the SyreDor adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", instrumentedPackages = {"com.tapjoy", "com.syredor.androidsdk"},
        shadows = {AdJobsTest.EngineShadow.class, AdJobsTest.ViewShadow.class, AdJobsTest.TapjoyShadow.class, OfferJobsTest.SyreDorShadow.class})
public class OfferJobsTest {
    // Reply key for free-cash requests, whose query begins with game_code.
    static final String FREE_CASH = AD_SERVER + "?" + "game_code";
    // Base of the award requests; the action name is appended.
    static final String TAPJOY = "gllive-beta.example/ope/tapjoy.php?action=";

    @Test
    public void freeCashOffersAndTheVideoRewardReachTheEngine() throws Exception {
        try (TestServer server = new TestServer().reply(FREE_CASH, "FREE:ADCOLONY|TAPOFFERS")) {
            TestGame.start();
            AdServer ads = Game.adServer;
            TapjoyShadow.calls.clear();
            // The request is built with query("FR") plus freecash=1. checkFreeCashReady turns true
            // once the reply lists offers.
            Game.loadFreeCash(1);
            waitFor(Game::checkFreeCashReady);
            String request = "GET " + AD_SERVER + "?" + query("FR") + "&freecash=1";
            assertEquals(Arrays.asList(request), server.requests);

            // No AdColony video is ready, so Tapjoy's offer wall opens.
            Game.showFreeCash();
            waitFor(() -> TapjoyShadow.calls.contains("showOffers"));
            // showFreeCash sends the same free-cash request again before opening the offer wall.
            assertEquals(Arrays.asList(request, request), server.requests);

            // AdColony ends a video (the test plays the SDK): capped on the server, rewarded in the game.
            ads.adColonyListener.a(false, "Cash", 25);
            // These two calls together produce one capping request with the device id and the two
            // engine entries below, with the 25 reported as credits.
            ads.adColonyListener.a(true, "Cash", 25);
            waitFor(() -> server.requests.size() == 3);
            assertEquals("GET " + AD_SERVER + "?game_code=F3HM&udid=" + Device.getDeviceId() + "&capping=1", server.requests.get(2));
            assertEquals(Arrays.asList("nativeSetAdsType 1", "nativeUpdateAwardByADS 25 credits"), TestGame.engine);

            // "0": no free cash, and showFreeCash asks nothing.
            server.reply(FREE_CASH, "0");
            Game.loadFreeCash(1);
            waitFor(() -> !Game.checkFreeCashReady());
            Game.showFreeCash();
            // The fourth request is the reload. showFreeCash added none.
            assertEquals(4, server.requests.size());
        }
    }

    @Test
    public void tapjoyAwardRetrievedClearedAndShown() throws Exception {
        try (TestServer server = new TestServer()
                .reply(TAPJOY + "retrieveitems", "{\"status\":\"0\",\"msg\":\"OK\",\"items\":[{\"amount\":\"2\"},{\"amount\":\"4\"}]}")
                // The clear answer's count is only logged: the award is the retrieved total.
                .reply(TAPJOY + "clearItems", "{\"status\":\"0\",\"msg\":\"OK\",\"count\":\"9\"}")) {
            Game game = TestGame.start().get();
            // Setting the idle flag lets a round start. The second call comes while the first
            // round runs and sends nothing, so only one retrieve and one clear are recorded.
            Game.tapjoyAwardIdle = true;
            Game.updateAwardByTypeInTapjoy(1);
            Game.updateAwardByTypeInTapjoy(1);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // The host gives no device id: the code's stand-in id is sent.
            String user = "&game=YOUR_GGI_ID&user=udid:GL_00";
            assertEquals(Arrays.asList("GET " + TAPJOY + "retrieveitems" + user, "GET " + TAPJOY + "clearItems" + user), server.requests);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog shows the retrieved total, 2 + 4 = 6, between two app strings. The idle
            // flag stays false until the button is pressed.
            assertEquals(game.getString(2131034859) + " 6 " + game.getString(2131034879), shadowOf(dialog).getMessage());
            assertFalse(Game.tapjoyAwardIdle);
            // The positive button sends the 6 credits to the engine and makes the round idle
            // again.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("nativeUpdateAwardByADS 6 credits"), TestGame.engine);
            assertTrue(Game.tapjoyAwardIdle);

            // A failed answer ends the round with nothing to clear.
            server.reply(TAPJOY + "retrieveitems", "{\"status\":\"1\",\"msg\":\"no user\"}");
            Game.updateAwardByTypeInTapjoy(1);
            waitFor(() -> Game.tapjoyAwardIdle);
            // Only the retrieve request was sent, so the count rises by one.
            assertEquals(3, server.requests.size());

            // So does an amount that is not a number.
            server.reply(TAPJOY + "retrieveitems", "{\"status\":\"0\",\"msg\":\"OK\",\"items\":[{\"amount\":\"two\"}]}");
            Game.updateAwardByTypeInTapjoy(1);
            waitFor(() -> Game.tapjoyAwardIdle);
            assertEquals(4, server.requests.size());
        }
    }

    @Test
    public void adTestScreenButtons() throws Exception {
        // The free-cash reply lists offers, which makes the third button visible. The data request
        // answers with a banner.
        try (TestServer server = new TestServer().reply(FREE_CASH, "FREE:TAPOFFERS").reply(AD_SERVER + "?data", "SOLSATRA:" + BANNER)) {
            TapjoyShadow.calls.clear();
            AdServerActivity screen = Robolectric.buildActivity(AdServerActivity.class).setup().get();
            waitFor(() -> "Free cash available.".equals(ShadowToast.getTextOfLatestToast()));
            LinearLayout buttons = (LinearLayout) screen.container.getChildAt(0);
            assertEquals(View.VISIBLE, buttons.getChildAt(2).getVisibility());

            // The first button loads the banner into the web view inside the screen's container.
            // The second hides it.
            buttons.getChildAt(0).performClick();
            waitFor(() -> BANNER.equals(shadowOf(screen.server.webView).getLastLoadedUrl()));
            assertEquals(screen.container, screen.server.webView.getParent());
            buttons.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen.server.isBannerShown());

            buttons.getChildAt(2).performClick();
            waitFor(() -> TapjoyShadow.calls.contains("showOffers"));

            // Once the data reply names interstitials, the fourth button starts
            // AdServerInterstitial.
            server.reply(AD_SERVER + "?data", "INTERSTITIALS:SOLSATRA");
            buttons.getChildAt(3).performClick();
            waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            assertEquals(AdServerInterstitial.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void syreDorAdapterReportsNoFillToMediation() {
        // The proxy records every listener call as the method name followed by its last argument.
        List<String> heard = new CopyOnWriteArrayList<String>();
        MediationInterstitialListener listener = (MediationInterstitialListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MediationInterstitialListener.class}, (proxy, method, args) -> heard.add(method.getName() + " " + args[args.length - 1]));
        SyreDorInterstitialAdapter adapter = new SyreDorInterstitialAdapter();
        ServerParameters parameters = new ServerParameters();
        parameters.load(Collections.singletonMap("publisherId", "42"));
        AdditionalParameters extras = new AdditionalParameters();
        extras.setEnabled(true);
        // Enabled extras make the adapter pass true to Ad.a. The null extras in the second call
        // pass false.
        adapter.requestInterstitialAd(listener, Robolectric.buildActivity(AdMobInterstitialActivity.class).get(), parameters, null, extras);
        // Without network extras the flag is off.
        adapter.requestInterstitialAd(listener, Robolectric.buildActivity(AdMobInterstitialActivity.class).get(), parameters, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onFailedToReceiveAd NO_FILL", "onFailedToReceiveAd NO_FILL"), heard);
        assertEquals(Arrays.asList(true, false), SyreDorShadow.enabled);
        // Neither destroy nor b calls the listener again, so the count stays at 2.
        adapter.destroy();
        adapter.b();
        assertEquals(2, heard.size());
    }

    // Replaces Ad.a(boolean) to record the flag the adapter passes, instead of running the SDK.
    @Implements(Ad.class)
    public static class SyreDorShadow {
        /**
         * Static and never cleared, so it holds the values from every request in this JVM.
         */
        static final List<Boolean> enabled = new CopyOnWriteArrayList<Boolean>();
        @Implementation protected void a(boolean value) { enabled.add(value); }
    }
}
