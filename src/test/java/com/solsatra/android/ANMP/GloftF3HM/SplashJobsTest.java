package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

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

    private static final String PAGE = "ingameads.example/redir/ads/splashscreen_view.php";

    @After
    public void engineStops() {
        Game.gameActive = false;
        GameGLSurfaceView.surfaceReady = false;
    }

    @Test
    public void theSplashLoadsHiddenShowsOnTopAndItsLinkGoesToTheEngine() throws Exception {
        Game game = TestGame.start().get();
        try (TestServer server = new TestServer().reply(PAGE, "1")) {
            WebView page = startSplash(2);
            assertTrue(server.requests.get(0).startsWith("GET " + PAGE + "?from=F3HM&country="));
            assertTrue(server.requests.get(0).contains("&lg=SP&") && server.requests.get(0).endsWith("&check=1"));
            assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://" + PAGE + "?from=F3HM"));
            assertEquals(-1, Game.rootLayout.indexOfChild(page));

            assertEquals(0, Game.launchWelcomeScr(4));
            client(page).onPageFinished(page, shadowOf(page).getLastLoadedUrl());
            assertEquals(1, Game.launchWelcomeScr(4));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Game.rootLayout.getChildCount() - 1, Game.rootLayout.indexOfChild(page));
            assertEquals(View.VISIBLE, page.getVisibility());
            assertEquals(0, Game.adsAllowed);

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
                WebView page = showSplash();
                assertTrue(client(page).shouldOverrideUrlLoading(page, link[0]));
                shadowOf(Looper.getMainLooper()).idle();
                Intent started = shadowOf(game).getNextStartedActivity();
                if (link[0].startsWith("play:")) {
                    assertEquals(Game.class.getName(), started.getComponent().getClassName());
                } else {
                    assertEquals(link[0], link[1], started == null ? "" : started.getDataString());
                }
                assertEquals(link[0], link[2].equals("closes"), !SplashScreen.isRunning);
                assertEquals(link[0], link[2].equals("closes") ? 1 : 0, Game.adsAllowed);
                if (link[0].contains("splashscreen_click")) {
                    assertEquals(link[0], shadowOf(page).getLastLoadedUrl());
                }
                if (SplashScreen.isRunning) {
                    game.splashScreen.closeSplash();
                }
            }

            WebView page = showSplash();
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
            Game.splashScreen = null;
            Game.startWelcomeScreen(0);
            waitFor(() -> server.requests.size() == 2);
            Thread.sleep(200);
            assertNull(Game.splashScreen);
            assertFalse(SplashScreen.isRunning);
            assertEquals(0, Game.launchWelcomeScr(0));

            server.reply(PAGE, "1");
            WebView page = startSplash(0);
            client(page).onReceivedError(page, -2, "host lookup", shadowOf(page).getLastLoadedUrl());
            client(page).onPageFinished(page, shadowOf(page).getLastLoadedUrl());
            assertFalse(SplashScreen.isRunning);
            assertEquals(0, Game.launchWelcomeScr(0));
            assertEquals(-1, Game.rootLayout.indexOfChild(page));
        }
    }

    private static WebView showSplash() {
        WebView page = startSplash(0);
        client(page).onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(1, Game.launchWelcomeScr(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Game.rootLayout.getChildCount() - 1, Game.rootLayout.indexOfChild(page));
        return page;
    }

    private static WebView startSplash(int language) {
        Game.splashScreen = null;
        SplashScreen.webView = null;
        SplashScreen.webViewAttached = false;
        Game.startWelcomeScreen(language);
        waitFor(() -> SplashScreen.webView != null && shadowOf(SplashScreen.webView).getLastLoadedUrl() != null);
        return SplashScreen.webView;
    }

    private static WebViewClient client(WebView page) {
        return shadowOf(page).getWebViewClient();
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
