/*
 * Robolectric tests of Game's network work: opening links, tracking and rate hits, friend-list
 * requests over HTTP and HTTPS, and the offline price list. A fixed telephony device id is set
 * before each start so URLs carrying a udid can be compared exactly. TestServer answers with
 * replies registered through reply and records each request as method, host, path and query, plus
 * any POST body. Work done on background threads is awaited with waitFor, which polls while
 * running the main looper. The shadow logs the profile-info callback into TestGame.engine.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import biz.source_code.base64Coder.Base64Coder;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Encrypter;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs 14 to 17: links, tracking hits, the friend list request and the offline prices, against TestServer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = {NetworkJobsTest.EngineShadow.class})
public class NetworkJobsTest {
    // Device id reported by the shadowed TelephonyManager. Expected URLs carry it plain,
    // Base64-encoded or passed through Encrypter.crypt.
    static final String IMEI = "356938035643809";
    // Device fragment that every ads hit carries in this Robolectric environment.
    static final String DEVICE = "&d=robolectric_robolectric&f=15";

    // Only the profile-info callback is replaced. It logs its flag, which the price tests expect
    // as 1 after a fetch and 0 after a failed one.
    @Implements(Game.class)
    public static class EngineShadow extends ShadowActivity {
        @Implementation protected static void nativeGetUpdateProfileInfoCB(int flag) {
            TestGame.engine.add("nativeGetUpdateProfileInfoCB " + flag);
        }
    }

    ActivityController<Game> game;

    // The device id must be set before TestGame.start so start-up code reads it. Clearing started
    // activities leaves next() showing only what each test triggers.
    @Before
    public void startWithAPhone() {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        game = TestGame.start();
        shadowOf(Game.instance).clearNextStartedActivities();
    }

    @Test
    public void linksOpenInTheBrowser() {
        // An empty URL opens nothing.
        Game.openBrowser("");
        assertNull(next());
        Game.openBrowser("http://www.example/news");
        assertEquals("http://www.example/news", next().getDataString());

        // The support link puts the Base64 form of the device id in opref.
        Game.launchCustomerSupport();
        assertEquals("http://ingameads.example/redir/?from=F3HM&op=ANMP&ctg=SUPPORT&opref=" + Base64Coder.encodeString(IMEI),
                next().getDataString());

        Game.nativeSendSMS("Play with me");
        Intent sms = next();
        assertEquals("sms", sms.getData().getScheme());
        assertEquals("Play with me", sms.getStringExtra("sms_body"));

        // With 1, RateTheGame opens the rate page directly. With 0, the next test shows it sends a
        // review hit instead.
        Game.RateTheGame(1);
        assertEquals("http://rate.example/42807381", next().getDataString());
    }

    @Test
    public void rateHitAndServerAnswers() throws Exception {
        try (TestServer server = new TestServer().reply("ingameads.example/redir/page", "line 1\nline 2")
                .reply("ingameads.example/redir/?from=F3HM&op=ANMP&pp=1&t=facebook", "http://www.example/fan page")) {
            assertEquals("line 1line 2", Game.getHttpResponse("http://ingameads.example/redir/page"));
            // The space in the query goes out as %20, as the second recorded request shows.
            assertEquals("line 1line 2", Game.getRedirectURL("http://ingameads.example/redir/page?q=a b"));
            assertEquals("GET ingameads.example/redir/page?q=a%20b", server.requests.get(1));

            // The review hit runs off the main thread, so the test waits for the third request.
            Game.RateTheGame(0);
            waitFor(() -> server.requests.size() == 3);
            assertEquals("GET ingameads.example/redir/?from=F3HM&op=ANMP&t=review&game=F3HM&ver=1.5.0&lg=en&country=US"
                    + DEVICE + "&udid=" + IMEI + "&ctg=GAME_REVIEW", server.requests.get(2));

            // The hit's response body is opened as the link, space included.
            Game.openFacebookHit();
            assertEquals("GET ingameads.example/redir/?from=F3HM&op=ANMP&pp=1&t=facebook&game=F3HM&ver=1.5.0&lg=en&country=US"
                    + DEVICE + "&udid=" + IMEI, server.requests.get(3));
            assertEquals("http://www.example/fan page", next().getDataString());

            ConnectivityManager connectivity = (ConnectivityManager) Game.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Both Wi-Fi and mobile are marked disconnected. getHttpResponse then returns "" and
            // neither rate call sends or opens anything, so the count stays at 4.
            for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
                shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        type, 0, true, NetworkInfo.State.DISCONNECTED));
            }
            assertEquals("", Game.getHttpResponse("http://ingameads.example/redir/page"));
            Game.RateTheGame(0);
            Game.RateTheGame(1);
            assertNull(next());
            assertEquals(4, server.requests.size());
        }
        // The redirect server does not answer: nothing opens.
        Game.openFacebookHit();
        assertNull(next());
    }

    @Test
    public void trackingHitsAndAnalytics() throws Exception {
        try (TestServer server = new TestServer()) {
            // Each hit is sent in the background. Waiting after each one fixes the order the list
            // comparison expects.
            Game.onRateGame();
            waitFor(() -> server.requests.size() == 1);
            Game.onHDGameLoading();
            waitFor(() -> server.requests.size() == 2);
            // Free-cash language 3 gives lg=DE on this hit, while the other hits keep lg=en.
            Game.freeCashLanguage = 3;
            Game.openFreeCashHit();
            waitFor(() -> server.requests.size() == 3);

            // Only the HD-loading hit passes the id and a line number through Encrypter.crypt and
            // adds enc=1. The other hits send the id plain.
            assertEquals(Arrays.asList(
                    "GET ingameads.example/redir/?from=F3HM&op=ANMP&pp=1&game=F3HM&ver=1.5.0&lg=en&country=US" + DEVICE
                            + "&udid=" + IMEI + "&ctg=FBOOK",
                    "GET ingameads.example/redir/hdloading.php?game=F3HM&country=US&lg=en&ver=1.5&device=robolectric_robolectric&f=15&udid="
                            + Encrypter.crypt(IMEI) + "&androidid=null&g_ver=1.5.0&line_number=" + Encrypter.crypt("00") + "&check=2&enc=1",
                    "GET ingameads.example/redir/ads_server.php?game_code=F3HM&udid=" + IMEI + DEVICE + "&lg=DE&game_ver=1.5.0&freecash=1"),
                    server.requests);

            // A Wi-Fi tablet has no IMEI: the rate hit carries the game's device identifier.
            shadowOf((TelephonyManager) Game.instance.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
            Game.onRateGame();
            waitFor(() -> server.requests.size() == 4);
            assertTrue(server.requests.get(3), server.requests.get(3).endsWith("&udid=" + Device.getDeviceId() + "&ctg=FBOOK"));
        }
        // Stopping makes the analytics tracker log activityStop. The log messages are joined with
        // ";" so the test can check both the first and the last entry.
        game.pause().stop();
        String tracked = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalyticsTracker")) tracked += item.msg + ";";
        assertTrue(tracked, tracked.startsWith("activityStart Game;") && tracked.endsWith(";activityStop Game;"));
    }

    @Test
    public void friendListRequestByGetAndPost() throws Exception {
        try (TestServer server = new TestServer().reply("gllive-beta.example/friends.php", "[\"7\",\"9\"]")
                .reply("gllive-beta.example/invite.php", "OK")) {
            // Status is 1 while the request runs and 3 once data arrived. Reading the data resets
            // it to 0. In a GET, the token's "/" and "+" are percent-encoded.
            Game.FriendList_sendRequest("http://gllive-beta.example/friends.php?uid=7&access_token=ab/c+d", "", 0);
            assertEquals(1, Game.FriendList_getStatus());
            waitFor(() -> Game.FriendList_getStatus() != 1);
            assertEquals(3, Game.FriendList_getStatus());
            assertEquals("[\"7\",\"9\"]", Game.FriendList_getRetrieveData());
            assertEquals(0, Game.FriendList_getStatus());

            // Mode 1 posts the second argument as a form body. "a b=c" becomes "a+b%3Dc", and the
            // part with no "=" is dropped.
            Game.FriendList_sendRequest("http://gllive-beta.example/invite.php", "uid=7&msg=a b=c&junk", 1);
            waitFor(() -> Game.FriendList_getStatus() != 1);
            assertEquals("OK", Game.FriendList_getRetrieveData());
            assertEquals(Arrays.asList("GET gllive-beta.example/friends.php?uid=7&access_token=ab%2Fc%2Bd",
                    "POST gllive-beta.example/invite.php uid=7&msg=a+b%3Dc"), server.requests);
        }
        Game.FriendList_sendRequest("http://gllive-beta.example:9/friends.php", "", 0); // nothing listens there
        waitFor(() -> Game.FriendList_getStatus() != 1);
        // A connection failure leaves status 2.
        assertEquals(2, Game.FriendList_getStatus());
    }

    @Test
    public void friendListRequestOverHttpsTrustsWhatTheSystemTrusts() throws Exception {
        // The test JVM's trust store (pom.xml) holds this server's certificate, as a device's holds its CAs.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        // The trust store file is also loaded as the server's key store, so the server presents a
        // certificate the client JVM already trusts.
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), password), password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // Binds port 443 on the address that host name resolves to, so an https URL with no port
        // reaches it.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("gllive-beta.example"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            // The declared length, 5, matches the five bytes written.
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("[\"7\"]".getBytes());
            exchange.close();
        });
        server.start();
        try {
            Game.FriendList_sendRequest("https://gllive-beta.example/friends.php?uid=7", "", 0);
            waitFor(() -> Game.FriendList_getStatus() != 1);
            assertEquals("[\"7\"]", Game.FriendList_getRetrieveData());
        } finally {
            // Runs even when an assertion fails, so port 443 is freed for later tests.
            server.stop(0);
        }
    }

    @Test
    public void offlinePricesAreFetchedSavedAndReported() throws Exception {
        // Two items: an integer price and a decimal price padded with spaces.
        String list = "<?xml version=\"1.0\"?>\n<offline_item_prices>\n <items>\n  <item><item_id>12</item_id><price_value>500</price_value></item>\n"
                + "  <item><item_id>13</item_id><price_value> 4.99 </price_value></item>\n </items>\n</offline_item_prices>\n";
        try (TestServer server = new TestServer().reply("confirmation.example/partners/offline_ingame/item_list.php", list)) {
            // One fetch stores the prices in amountn.bin as "id  price" lines, with the price
            // trimmed, and reports 1 to the engine.
            Game.GetOfflineItemList();
            waitFor(() -> !TestGame.engine.isEmpty());
            assertEquals(Arrays.asList("nativeGetUpdateProfileInfoCB 1"), TestGame.engine);
            assertEquals(Arrays.asList("GET confirmation.example/partners/offline_ingame/item_list.php?product=1514"), server.requests);
            assertEquals(new HashSet<String>(Arrays.asList("12  500", "13  4.99")),
                    new HashSet<String>(Files.readAllLines(new File(Game.sdFolderPath, "amountn.bin").toPath())));
            // Only an integer price is returned. The decimal 4.99 gives -1, the same as the
            // unknown id 14.
            assertEquals(500, Game.GetItemByID(12));
            assertEquals(-1, Game.GetItemByID(13));
            assertEquals(-1, Game.GetItemByID(14));

            // Once the list is loaded, a second call reports 1 again at once, with no new request
            // and no wait.
            Game.GetOfflineItemList();
            assertEquals(Arrays.asList("nativeGetUpdateProfileInfoCB 1", "nativeGetUpdateProfileInfoCB 1"), TestGame.engine);
            assertEquals(1, server.requests.size());
        }
        TestGame.engine.clear();
        // Clearing the loaded flag forces a new fetch. This server has no reply for the list, so
        // the callback gets 0.
        Game.offlineItemListLoaded = false;
        try (TestServer server = new TestServer()) {
            Game.GetOfflineItemList();
            waitFor(() -> !TestGame.engine.isEmpty());
            assertEquals(Arrays.asList("nativeGetUpdateProfileInfoCB 0"), TestGame.engine);
        }
    }

    private static Intent next() {
        return shadowOf(Game.instance).getNextStartedActivity();
    }

    /** Waits up to 5 s for a background thread's result, running the main looper meanwhile. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more, so a condition still false after the last round fails the test instead
        // of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
