/*
 * Tests the two splash paths: the in-game SplashScreen, whose WebView is attached to
 * Game.rootLayout, and SplashScreenActivity. The activity shows a welcome page that is cached,
 * downloaded per id and language, or loaded from the server. Requests go to a TestServer. The
 * tests call the page's WebViewClient themselves to stand for load, error and link events. Statics
 * such as Game.splashScreen and SplashScreen.webView outlive a test, so the helpers reset them
 * before each start and the After step clears the flags the tests set. waitFor polls while idling
 * the main looper, because results of requests and caching appear after the call returns.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = {SplashJobsTest.EngineShadow.class})
public class SplashJobsTest {
    @Implements(Game.class)
    public static class EngineShadow extends ShadowActivity {
        @Implementation
        protected static void nativeSplashScreenFunc(String path) {
            TestGame.engine.add("nativeSplashScreenFunc " + path);
        }
    }

    // Host and path without a scheme, the form TestServer matches on; a reply of "1" lets the
    // splash open and "0" stops it, as the tests below show.
    private static final String PAGE = "ingameads.example/redir/ads/splashscreen_view.php";

    @After
    public void engineStops() {
        Game.gameActive = false;
        // surfaceReady is also static and is set by the Back-key test, so it is reset along with
        // gameActive.
        GameGLSurfaceView.surfaceReady = false;
    }

    @Test
    public void theSplashLoadsHiddenShowsOnTopAndItsLinkGoesToTheEngine() throws Exception {
        Game game = TestGame.start().get();
        try (TestServer server = new TestServer().reply(PAGE, "1")) {
            // Language 2 is sent as lg=SP; the first request is the check (check=1), and its reply
            // "1" leads to the page load.
            WebView page = startSplash(2);
            assertTrue(server.requests.get(0).matches("GET " + PAGE + "\\?from=F3HM&country=\\w*&lg=SP&.*&check=1"));
            assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://" + PAGE + "?from=F3HM"));
            // While it loads, the page is not attached to the layout, so the player does not see
            // it.
            assertEquals(-1, Game.rootLayout.indexOfChild(page));

            // launchWelcomeScr reports 0 until the page has finished loading and 1 after.
            assertEquals(0, Game.launchWelcomeScr(4));
            client(page).onPageFinished(page, shadowOf(page).getLastLoadedUrl());
            assertEquals(1, Game.launchWelcomeScr(4));
            // The attach runs as work posted to the main looper; after idling, the page is the
            // last child, drawn on top, and ads are held off.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Game.rootLayout.getChildCount() - 1, Game.rootLayout.indexOfChild(page));
            assertEquals(View.VISIBLE, page.getVisibility());
            assertEquals(0, Game.adsAllowed);

            // A goto link is consumed by the client and its rest, bonus.png, goes to the engine;
            // the splash then detaches and allows ads again.
            assertTrue(client(page).shouldOverrideUrlLoading(page, "goto:bonus.png"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(TestGame.engine.contains("nativeSplashScreenFunc bonus.png"));
            assertEquals(-1, Game.rootLayout.indexOfChild(page));
            assertFalse(SplashScreen.isRunning);
            assertEquals(1, Game.adsAllowed);
        }
    }

    @Test
    public void eachLinkOfThePageAndBackCloseItOrOpenWhatTheyName() throws Exception {
        Game game = TestGame.start().get();
        String own = game.getPackageName();
        // Drops activities started during the game's start, so each round sees only what its own
        // link starts.
        shadowOf(game).clearNextStartedActivities();
        String[][] links = {
            // link, the page the player is sent to ("" none), whether the splash closes
            {"play:" + own + "?from=splash", "", "closes"},
            {"link:http://shop.example/deal", "http://shop.example/deal", "closes"},
            {"market://details?id=other.game", "http://market.android.com/details?id=other.game", "closes"},
            {"http://ingameads.example/redir/?from=F3HM&ctg=GAME", "http://ingameads.example/redir/?from=F3HM&ctg=GAME", "closes"},
            {"exit:", "", "closes"},
            {"vnd.youtube:trailer", "http://www.youtube.com/watch?v=trailer", "stays"},
            {"http://ingameads.example/redir/ads/splashscreen_click.php?id=3", "", "stays"}};
        try (TestServer server = new TestServer().reply(PAGE, "1")) {
            for (String[] link : links) {
                // Each round opens a fresh, shown splash, feeds it one link and checks the started
                // intent, whether the splash closed, and adsAllowed (1 once closed, 0 while it is
                // still up).
                WebView page = showSplash();
                assertTrue(client(page).shouldOverrideUrlLoading(page, link[0]));
                shadowOf(Looper.getMainLooper()).idle();
                Intent started = shadowOf(game).getNextStartedActivity();
                if (link[0].startsWith("play:")) {
                    assertEquals(Game.class.getName(), started.getComponent().getClassName());
                } else {
                    // A missing start compares as ""; market and youtube links arrive rewritten to
                    // http pages, while play: is checked by its target class above.
                    assertEquals(link[0], link[1], started == null ? "" : started.getDataString());
                }
                assertEquals(link[0], link[2].equals("closes"), !SplashScreen.isRunning);
                assertEquals(link[0], link[2].equals("closes") ? 1 : 0, Game.adsAllowed);
                if (link[0].contains("splashscreen_click")) {
                    // The click-tracking link stays inside the splash: the page loads it itself
                    // and nothing is started.
                    assertEquals(link[0], shadowOf(page).getLastLoadedUrl());
                }
                if (SplashScreen.isRunning) {
                    // A splash that is still running is closed, so the next round's showSplash
                    // starts from nothing.
                    Game.splashScreen.closeSplash();
                }
            }

            WebView page = showSplash();
            // Back is sent with the surface ready and the game active; it must close the shown
            // splash, detach the page and allow ads again.
            GameGLSurfaceView.surfaceReady = true;
            Game.gameActive = true;
            game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(SplashScreen.isRunning);
            assertEquals(-1, Game.rootLayout.indexOfChild(page));
            assertEquals(1, Game.adsAllowed);
        }
    }

    @Test
    public void noSplashWhenTheServerSaysNoAndAPageThatFailsClosesUnshown() throws Exception {
        TestGame.start();
        try (TestServer server = new TestServer().reply(PAGE, "0")) {
            // Cleared first, so the assertNull below can only see a splash made by this call.
            Game.splashScreen = null;
            Game.startWelcomeScreen(0);
            // With the reply "0" two requests are expected; the extra 200 ms gives anything still
            // pending time to create a splash before the checks run.
            waitFor(() -> server.requests.size() == 2);
            Thread.sleep(200);
            assertNull(Game.splashScreen);
            assertFalse(SplashScreen.isRunning);
            assertEquals(0, Game.launchWelcomeScr(0));

            // Same key, so this replaces the "0" reply in the server's map.
            server.reply(PAGE, "1");
            WebView page = startSplash(0);
            // An error reported before onPageFinished must close the splash without the page ever
            // being attached.
            client(page).onReceivedError(page, -2, "host lookup", shadowOf(page).getLastLoadedUrl());
            client(page).onPageFinished(page, shadowOf(page).getLastLoadedUrl());
            assertFalse(SplashScreen.isRunning);
            assertEquals(0, Game.launchWelcomeScr(0));
            assertEquals(-1, Game.rootLayout.indexOfChild(page));
        }
    }

    private static final String WS_PAGE = "adserver.example/redir/ads/splashscreen_view.php";
    // The page names its image by an absolute address on the ad host; caching is expected to
    // rewrite that to the local name deal.png.
    private static final String WS_HTML = "<html><body>\n<img src=\"http://adserver.example/ws/deal.png\" usemap=\"#m\">\n</body></html>";

    @Test
    public void cacheAndStartCachesThePageWithItsImageAndTheActivityShowsIt() throws Exception {
        Game game = TestGame.start().get();
        shadowOf(game).clearNextStartedActivities();
        // Storage is marked mounted before the code under test caches pages.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (TestServer server = new TestServer().reply(WS_PAGE, WS_HTML).reply("adserver.example/ws/deal.png", "PNG")) {
            // Language 3 goes out as lg=IT, inside the base64 data parameter that query() decodes.
            SplashScreenActivity.cacheAndStart(3);
            Intent intent = nextStarted(game);
            assertTrue(query(server.requests.get(0)).matches("from=F3HM&country=\\w*&lg=IT&.*"));
            File cached = new File(intent.getStringExtra("filePath"));
            // The intent carries the cached file's path and wasCached; the image is saved in the
            // same folder, holding the body the server sent.
            assertTrue(intent.getBooleanExtra("wasCached", false));
            assertTrue(Files.readString(cached.toPath()).contains("<img src=\"deal.png\" usemap"));
            assertEquals("PNG", Files.readString(new File(cached.getParent(), "deal.png").toPath()));

            // Built from that intent, the activity loads the cached file by its file address and
            // counts the ad as showing until a goto link finishes it.
            SplashScreenActivity welcome = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
            assertEquals("file://" + cached, shadowOf(welcome.webView).getLastLoadedUrl());
            assertTrue(SplashScreenActivity.adShowing);
            assertTrue(client(welcome.webView).shouldOverrideUrlLoading(welcome.webView, "goto:bonus.png"));
            assertTrue(TestGame.engine.contains("nativeSplashScreenFunc bonus.png"));
            assertTrue(welcome.isFinishing());
            assertFalse(SplashScreenActivity.adShowing);
        }
    }

    @Test
    public void welcomeScreensDownloadPerIdAndLanguageShowFromTheCacheAndDelete() throws Exception {
        Game game = TestGame.start().get();
        shadowOf(game).clearNextStartedActivities();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File screens = new File(game.getExternalFilesDir(null), "WelcomeScreens");
        try (TestServer server = new TestServer().reply(WS_PAGE, WS_HTML)) {
            // The ids come as one comma-separated string with spaces; each id gets its own
            // request, and language 2 goes out here as lg=DE.
            SplashScreenActivity.downloadWS("12, 56", 2);
            // The download finishes later than the call; the last file appearing and the
            // downloading flag dropping mark its end.
            waitFor(() -> new File(screens, "56/DE/welcome.html").exists() && !SplashScreenActivity.downloading);
            assertEquals(2, server.requests.size());
            assertTrue(query(server.requests.get(0)).matches("from=F3HM&country=\\w*&lg=DE&.*&id=12"));
            assertTrue(query(server.requests.get(1)).matches("from=F3HM&country=\\w*&lg=DE&.*&id=56"));
            // Each page lands at WelcomeScreens/id/language/welcome.html under the app's external
            // files folder, with the server's body unchanged apart from leading or trailing
            // whitespace.
            assertEquals(WS_HTML, Files.readString(new File(screens, "12/DE/welcome.html").toPath()).trim());
            assertTrue(SplashScreenActivity.isWSReady("12", 2));
            // Readiness is per id and language: id 12 exists only for language 2.
            assertFalse(SplashScreenActivity.isWSReady("12", 0));

            SplashScreenActivity.showLocalWS("56", 2);
            Intent intent = nextStarted(game);
            SplashScreenActivity welcome = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
            assertEquals("file://" + new File(screens, "56/DE/welcome.html"), shadowOf(welcome.webView).getLastLoadedUrl());
            // Showing from the cache makes no new request.
            assertEquals(2, server.requests.size());

            // Deleting one id leaves the other id's files in place.
            SplashScreenActivity.deleteWS("56");
            assertFalse(SplashScreenActivity.isWSReady("56", 2));
            assertTrue(SplashScreenActivity.isWSReady("12", 2));
        }
    }

    @Test
    public void withNoCachedPageTheActivityLoadsTheServersAndFollowsItsLinks() throws Exception {
        Game game = TestGame.start().get();
        shadowOf(game).clearNextStartedActivities();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // No replies are set, so every request gets a 404.
        try (TestServer server = new TestServer()) {
            SplashScreenActivity.startSplash(0);
            Intent intent = nextStarted(game);
            // Without a cached page the intent has no filePath, and the activity loads the
            // server's address instead.
            assertFalse(intent.hasExtra("filePath"));
            // Each record reads "GET host/path?query", so dropping the first four characters
            // leaves the address the activity is expected to load.
            String remote = "http://" + server.requests.get(0).substring(4);
            String[][] links = {
                // link, the page the player is sent to ("" none)
                {"link:http://shop.example/deal", "http://shop.example/deal"},
                {"market://details?id=other.game", "http://market.android.com/details?id=other.game"},
                {"amzn://apps/android?p=other.game", "http://apps/android?p=other.game"},
                {"vnd.youtube:trailer", "http://www.youtube.com/watch?v=trailer"},
                {"exit:", ""}};
            for (String[] link : links) {
                // A fresh activity is built for each link, since every link finishes the activity
                // it is fed to.
                SplashScreenActivity welcome = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
                assertEquals(remote, shadowOf(welcome.webView).getLastLoadedUrl());
                assertTrue(client(welcome.webView).shouldOverrideUrlLoading(welcome.webView, link[0]));
                Intent started = shadowOf(welcome).getNextStartedActivity();
                // amzn links arrive rewritten to an http address with the same rest; exit: starts
                // nothing.
                assertEquals(link[0], link[1], started == null ? "" : started.getDataString());
                assertTrue(link[0], welcome.isFinishing());
            }
            SplashScreenActivity welcome = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
            // An ordinary http link loads in the activity's own page, which stays open until that
            // load fails and then finishes.
            client(welcome.webView).shouldOverrideUrlLoading(welcome.webView, "http://adserver.example/more");
            assertEquals("http://adserver.example/more", shadowOf(welcome.webView).getLastLoadedUrl());
            assertFalse(welcome.isFinishing());
            client(welcome.webView).onReceivedError(welcome.webView, -2, "host lookup", "http://adserver.example/more");
            client(welcome.webView).onPageFinished(welcome.webView, "http://adserver.example/more");
            assertTrue(welcome.isFinishing());
        }
    }

    private static Intent nextStarted(Game game) {
        // A one-element array lets the lambda keep the intent it polled; the start is polled for
        // because it can come after the call returns.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        assertEquals(SplashScreenActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static String query(String request) {
        // Strips "GET ", the page, "?data=" and "&enc=1", then base64url-decodes what is left; a
        // request not in that form keeps its space, and the decoder throws
        // IllegalArgumentException.
        return new String(Base64.getUrlDecoder().decode(request.replaceFirst("GET " + WS_PAGE + "\\?data=(.*)&enc=1", "$1")));
    }

    private static WebView showSplash() {
        WebView page = startSplash(0);
        // Uses language 0, then reports the load finished; idling runs the posted attach, after
        // which the page must be the top child.
        client(page).onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(1, Game.launchWelcomeScr(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Game.rootLayout.getChildCount() - 1, Game.rootLayout.indexOfChild(page));
        return page;
    }

    private static WebView startSplash(int language) {
        // Nulling these statics makes the wait below see only the WebView this start creates, not
        // one left from an earlier round.
        Game.splashScreen = null;
        SplashScreen.webView = null;
        SplashScreen.webViewAttached = false;
        Game.startWelcomeScreen(language);
        // Done once the new WebView has been asked to load a page.
        waitFor(() -> SplashScreen.webView != null && shadowOf(SplashScreen.webView).getLastLoadedUrl() != null);
        return SplashScreen.webView;
    }

    private static WebViewClient client(WebView page) {
        // The client that the code under test installed on the page.
        return shadowOf(page).getWebViewClient();
    }

    static void waitFor(BooleanSupplier done) {
        // Polls up to 200 times, 50 ms apart, about 10 s in all, then fails with "waited 10 s"; a
        // condition that is already true returns at once without idling.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("waited 10 s", i < 200);
            // Each round runs the work posted to the main looper, on which the awaited state may
            // depend.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
