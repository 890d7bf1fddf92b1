/*
 * Exercises the GLLive portal (GLiveMain), its login page (GLLiveActivity) and the friend-invite
 * list (GLLiveListActivity), each started from static Game calls. EngineShadow records native
 * callbacks in TestGame.engine, and PostShadow keeps the last URL and body posted to a WebView, so
 * the login post is checked without any network. Each test starts a game, builds the activity from
 * the intent the game started, and drives it through the page's "GLLive" JavaScript interface,
 * top-bar taps and clicks in list dialogs. Friend loading runs on real threads, so waitFor polls
 * the main looper.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftF3HM.GLiveHTML.GLLiveActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = {GLLiveJobsTest.EngineShadow.class, GLLiveJobsTest.PostShadow.class})
public class GLLiveJobsTest {
    @Implements(Game.class)
    public static class EngineShadow extends ShadowActivity {
        @Implementation protected static void nativeAddInviteFriend(String uid) { TestGame.engine.add("nativeAddInviteFriend " + uid); }
        @Implementation protected static void nativeSendGLInvitation(String uids) { TestGame.engine.add("nativeSendGLInvitation " + uids); }
        @Implementation protected static void nativeAbortGLFriendLoading() { TestGame.engine.add("nativeAbortGLFriendLoading"); }
        @Implementation protected static void nativeResumeSound() { TestGame.engine.add("nativeResumeSound"); }
    }

    /** Records what a page is posted. */
    @Implements(WebView.class)
    public static class PostShadow extends ShadowWebView {
        static String posted;
        /**
         * Only the last post is kept, and the body is turned into text with the platform default
         * charset.
         */
        @Implementation protected void postUrl(String url, byte[] data) { posted = url + " " + new String(data); }
    }

    @Test
    public void portalFollowsItsPageAndTopBar() {
        Game game = TestGame.start().get();
        // With -1 the intent carries language 0, and the home URL ends in lang=0 under ggi 27148.
        Game.launchGLLive(-1);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(GLiveMain.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("language", -1));
        assertTrue(GLiveMain.launched);
        ActivityController<GLiveMain> portal = Robolectric.buildActivity(GLiveMain.class, intent).setup();
        WebView web = GLiveMain.webView;
        String home = "http://gllive-beta.example/ope/portal.php?ggi=27148&lang=0";
        assertEquals(home, shadowOf(web).getLastLoadedUrl());

        // The page loads: home and refresh join the bar; the page names its tab
        shadowOf(web).getWebViewClient().onPageFinished(web, home);
        // The home and refresh buttons join the bar only after the page finishes, so this waits
        // for that.
        waitFor(() -> GLiveMain.refreshButton.getParent() == GLiveMain.topBar);
        GLiveMain.refreshButton.performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        GLiveMain.GLiveJavaScriptInterface page = (GLiveMain.GLiveJavaScriptInterface) shadowOf(web).getJavascriptInterface("GLLive");
        // The page names the tab with its own numbering; 4 titles it Trophies once the posted
        // update runs.
        page.setTab(4);
        idle();
        assertEquals("Trophies", GLiveMain.titleText.getText().toString());

        // Item dialog: Friends opens its tab; away from home the back button joins the bar
        tap(GLiveMain.topBar.getChildAt(1));
        AlertDialog items = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Facebook", shadowOf(items).getItems()[4].toString());
        // In the full item list, item i loads tab i+1, so Friends at index 2 loads tab=3.
        shadowOf(items).clickOnItem(2);
        assertEquals(home + "&tab=3", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, home + "&tab=3");
        waitFor(() -> GLiveMain.backButton.getParent() == GLiveMain.topBar);
        // The back button calls goBack only when the page says it can go back.
        shadowOf(web).setCanGoBack(true);
        GLiveMain.backButton.performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // The page shows a player who asked to be friends: options -> answer -> accept
        page.setFriend("77", "1", "1", "0");
        // The two clicks pick the answer entry and then accept, which loads friend.php with id 77
        // and accept=1.
        idle();
        tap(GLiveMain.topBar.getChildAt(2));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("http://gllive-beta.example/ope/friend.php?ggi=27148&id=77&accept=1", shadowOf(web).getLastLoadedUrl());
        // Not friends, no request: options -> add friend; the dialog opens again after a choice
        page.setFriend("78", "0", "0", "0");
        tap(GLiveMain.topBar.getChildAt(2));
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add friend", shadowOf(options).getItems()[0].toString());
        shadowOf(options).clickOnItem(0);
        assertEquals("http://gllive-beta.example/ope/friend.php?ggi=27148&id=78&accept=1", shadowOf(web).getLastLoadedUrl());
        // From the Facebook page, Home opens the home page under its own title
        tap(GLiveMain.topBar.getChildAt(1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        GLiveMain.homeButton.performClick();
        assertEquals(home, shadowOf(web).getLastLoadedUrl());
        page.setTab(1);
        idle();
        assertEquals("Home", GLiveMain.titleText.getText().toString());

        // The live button goes back to the game
        tap(GLiveMain.liveButton);
        // The live button finishes the portal, and destroying it clears GLiveMain.launched.
        assertTrue(portal.get().isFinishing());
        portal.destroy();
        assertFalse(GLiveMain.launched);
    }

    @Test
    public void chinesePortalLeavesFacebookOut() {
        Game game = TestGame.start().get();
        // Language 7 drops Facebook from the item list, so Twitter moves to index 4 but still
        // loads tab=6.
        Game.launchGLLive(7);
        Robolectric.buildActivity(GLiveMain.class, shadowOf(game).getNextStartedActivity()).setup();
        tap(GLiveMain.topBar.getChildAt(1));
        AlertDialog items = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[Home, Profile, Friends, Trophies, Twitter]", Arrays.toString(shadowOf(items).getItems()));
        shadowOf(items).clickOnItem(4);
        assertEquals("http://gllive-beta.example/ope/portal.php?ggi=27148&lang=7&tab=6", shadowOf(GLiveMain.webView).getLastLoadedUrl());
        ((GLiveMain.GLiveJavaScriptInterface) shadowOf(GLiveMain.webView).getJavascriptInterface("GLLive")).setTab(0);
        idle();
        assertEquals("Twitter", GLiveMain.titleText.getText().toString());
    }

    @Test
    public void loginKeepsTheAccountAndWelcomesItBack() {
        Game game = TestGame.start().get();
        // Erasing first clears any account stored by earlier tests before the login.
        Game.EraseGLLiveAccount();
        Game.launchGLLive("ann", "pw1");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(GLLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("27148", intent.getStringExtra("gginame"));
        assertArrayEquals(GLiveMain.trophies, intent.getStringArrayExtra("trophies"));
        ActivityController<GLLiveActivity> login = Robolectric.buildActivity(GLLiveActivity.class, intent).setup();
        // The login page receives ggi, the trophy list joined by %2C, and the user and password as
        // one form body.
        assertEquals("http://gllive-beta.example/ope/login.php ggi=27148&trophies=" + String.join("%2C", GLiveMain.trophies)
                + "&user=ann&pass=pw1", PostShadow.posted);

        // The page reports the account the user logged in with
        WebView web = (WebView) ((ViewGroup) login.get().findViewById(android.R.id.content)).getChildAt(0);
        Object page = shadowOf(web).getJavascriptInterface("GLLive");
        // The page object is typed only as Object here, so its login method is found and invoked
        // through reflection.
        try {
            java.lang.reflect.Method method = page.getClass().getMethod("login", String.class, String.class);
            method.setAccessible(true);
            method.invoke(page, "bob", "secret");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The page's login finishes the activity and stores the reported account in Game and in
        // preferences.
        assertTrue(login.get().isFinishing());
        assertEquals("bob", Game.getUsernamGllive());
        assertEquals("secret", Game.getPasswordGllive());
        assertEquals("bob", SUtils.getPreferenceString("NFL13GLNAME", "NFL13GLIVE"));

        Game.Welcomeback();
        idle();
        // Welcomeback adds its greeting as the last child of rootLayout and removes it after 3 s
        // of looper time.
        TextView popup = (TextView) Game.rootLayout.getChildAt(Game.rootLayout.getChildCount() - 1);
        assertEquals("Welcome bob", popup.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(popup.getParent());

        // The login reached the stored account once: a later erase or set stands
        Game.EraseGLLiveAccount();
        assertEquals("", Game.getUsernamGllive());
        assertEquals("", Game.getPasswordGllive());
        Game.setUsernameGLLive("eve");
        assertEquals("eve", Game.getUsernamGllive());
    }

    @Test
    public void noAccountNoWelcome() {
        Game game = TestGame.start().get();
        Game.EraseGLLiveAccount();
        Game.launchGLLive("", "");
        Robolectric.buildActivity(GLLiveActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        // With an empty account, Welcomeback adds no view.
        int views = Game.rootLayout.getChildCount();
        Game.Welcomeback();
        idle();
        assertEquals(views, Game.rootLayout.getChildCount());
    }

    @Test
    public void friendsLoadThenOkInvitesThem() {
        Game game = TestGame.start().get();
        Game.currentLanguage = 0;
        Game.glLiveFriendList.clear();
        // Each call reports friend n of a total of 3. The progress dialog shows while loading and
        // closes at 100 with "Loading Friends: 3/3", and glLiveListReady is still false after
        // loading ends.
        for (int n = 1; n <= 3; n++) Game.GLLiveFriendLoading("u" + n, n, "/none.png", 3);
        assertTrue(Game.progressDialog.isShowing());
        waitFor(() -> !Game.progressDialog.isShowing());
        assertEquals(100, Game.progressDialog.getProgress());
        assertEquals("Loading Friends: 3/3", shadowOf(Game.progressDialog).getMessage().toString());
        assertFalse(Game.glLiveListReady);

        GLLiveListActivity list = openList(game);
        assertEquals(3, list.availableAdapter.getCount());
        ListView available = listView(list, 0);
        // Available starts as u1, u2, u3. Clicking 0 moves u1 to invite, clicking 1 then moves u3,
        // and clicking invite 0 returns u1 to the end of available, giving u2, u1 and u3.
        available.performItemClick(null, 0, 0);
        available.performItemClick(null, 1, 0);
        listView(list, 1).performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("u2", "u1"), names(list.availableAdapter));
        assertEquals(Arrays.asList("u3"), names(list.inviteAdapter));

        TestGame.engine.clear();
        button(list, 0).performClick();
        idle();
        // OK reports one nativeAddInviteFriend per invited id, then nativeSendGLInvitation with
        // the ids, then resumes sound.
        assertEquals(Arrays.asList("nativeAddInviteFriend u3", "nativeSendGLInvitation u3", "nativeResumeSound"), TestGame.engine);
        assertEquals(game.getString(0x7f050332), ShadowToast.getTextOfLatestToast());
        assertFalse(Game.glLiveInviteShowing);
        assertTrue(list.isFinishing());
    }

    @Test
    public void loadingStopsWhenClosedEarlyOrWithNoFriends() {
        ActivityController<Game> game = TestGame.start();
        Game.glLiveFriendList.clear();
        Game.GLLiveFriendLoading("u1", 1, "/none.png", 3);
        // Pausing the game mid-load resumes sound, aborts the loading and leaves the list not
        // ready.
        game.pause();
        idle();
        assertEquals(Arrays.asList("nativeResumeSound", "nativeAbortGLFriendLoading"), TestGame.engine);
        assertFalse(Game.glLiveListReady);

        // A total of 0 shows the no-friend alert.
        Game.GLLiveFriendLoading("u1", 0, "/none.png", 0);
        idle();
        assertEquals("Sorry. You have no friend in GLLive.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void listClosesWithoutInvitingAndReopensAfterAPause() {
        ActivityController<Game> game = TestGame.start();
        Game.glLiveFriendList.clear();
        Game.glLiveFriendList.add(new GLLiveFriend("u1", "/none.png"));

        // OK with nobody invited and Cancel close it, sending nothing
        button(openList(game.get()), 0).performClick();
        button(openList(game.get()), 1).performClick();
        // Back closes it too: the game does not open it again when it resumes
        openList(game.get()).onBackPressed();
        assertFalse(Game.glLiveInviteShowing);
        // The three closes leave six nativeResumeSound entries and no invitation call.
        assertEquals(Collections.nCopies(6, "nativeResumeSound"), TestGame.engine);
        shadowOf(game.get()).clearNextStartedActivities();
        // Without the list showing, pause and resume start nothing.
        game.pause().resume();
        assertNull(shadowOf(game.get()).getNextStartedActivity());

        // While it shows, the game closes it on pause and opens it again on resume
        GLLiveListActivity list = openList(game.get());
        // While the list shows, pausing the game finishes it and resuming starts a new one.
        game.pause();
        assertTrue(list.isFinishing());
        game.resume();
        assertEquals(GLLiveListActivity.class.getName(), shadowOf(game.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private static GLLiveListActivity openList(Game game) {
        // FinishLoadingGLFriends sets glLiveInviteShowing and starts the list. In its layout,
        // child 0 is the available list, 1 the invite list and 2 the buttons (OK 0, Cancel 1).
        Game.FinishLoadingGLFriends();
        assertTrue(Game.glLiveInviteShowing);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(GLLiveListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GLLiveListActivity.class, intent).setup().get();
    }

    private static ViewGroup layout(GLLiveListActivity list) {
        return (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static ListView listView(GLLiveListActivity list, int index) {
        return (ListView) layout(list).getChildAt(index);
    }

    private static View button(GLLiveListActivity list, int index) {
        return ((ViewGroup) layout(list).getChildAt(2)).getChildAt(index);
    }

    private static List<String> names(GLLiveAccountAdapter adapter) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) names.add(((LiveAccountEntry) adapter.getItem(i)).name);
        return names;
    }

    private static void tap(View view) {
        // Sends DOWN then UP at the same time and point (0, 0), for views that act on touch rather
        // than on a click.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Background threads are real: idle the main looper until the condition holds (5 s at most)
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" once 5000 ms have passed, and sleeps 20 ms between idles so
            // the background threads can run.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
