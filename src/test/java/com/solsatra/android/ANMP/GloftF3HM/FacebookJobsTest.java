/*
 * Checks the game's Facebook bridge from the engine's entry points: session login, graph requests,
 * feed and request dialogs, the friend picker activity, and the older GLFacebook path. Shadows cut
 * every outside edge. Native callbacks of Game and FacebookAndroidGLSocialLib append text to
 * TestGame.engine, while request and dialog constructors append their path, method and key-sorted
 * parameters to sdk, so each test compares two ordered string lists. Login is asynchronous: a call
 * starts the login activity, idle runs the posted work, and answerLogin feeds back the result the
 * session asked for before any engine callback fires.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.am;
import com.facebook.android.Facebook;
import com.facebook.android.g;
import com.facebook.v;
import com.facebook.widget.bo;
import com.facebook.x;
import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Facebook jobs, started where the engine starts them. The engine's part after
 * FacebookAndroidGLSocialLib.nativeInit (SetAppId, Init) is played in startGame; the Facebook
 * app's part by answering the login activity the session starts. The stand-in SDK has no network,
 * so graph requests and dialogs answer with its error, unless a test plays Facebook's answer
 * (ResponseShadow, OldSdkShadow); sdk records what the code hands to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = {FacebookJobsTest.GameShadow.class, FacebookJobsTest.LibShadow.class,
        FacebookJobsTest.RequestShadow.class, FacebookJobsTest.DialogShadow.class, FacebookJobsTest.ResponseShadow.class,
        FacebookJobsTest.OldSdkShadow.class})
public class FacebookJobsTest {
    // Holds every request and dialog the code builds, in call order. A CopyOnWriteArrayList lets
    // appends from other threads and reads from the test proceed without conflict.
    static final List<String> sdk = new CopyOnWriteArrayList<String>();
    // These are the exact strings nativeOnFBFailWithError receives, including the "fail " prefix
    // that LibShadow adds.
    static final String NO_NETWORK = "fail Facebook Android SNS ERROR: no network connection";
    static final String DIALOG_NO_NETWORK = "fail Facebook Android SNS ERROR: com.facebook.v: no network connection";
    static final String PUBLISH_REFUSED = "fail Facebook Error while authorizing:com.facebook.x: Permission request cancelled";
    // The activity from TestGame.start. Tests read its started intents, feed it activity results
    // and read its string resources.
    Game game;

    @Before
    public void startGame() {
        game = TestGame.start().get();
        sdk.clear();
        // Clearing both answers makes graph requests and older-SDK calls take their unanswered
        // path unless a test sets one.
        ResponseShadow.answer = null;
        OldSdkShadow.answer = null;
        // Dropping the active session keeps a login from an earlier test from carrying over.
        Session.setActiveSession(null);
        // App id 123 set here is what the expected app_id=123, 123/scores and "request 123"
        // strings rely on.
        FacebookAndroidGLSocialLib.SetAppId("123");
        FacebookAndroidGLSocialLib.Init(false);
    }

    @Test
    public void loginStatusTokenAppIdAndLogout() {
        // Status is 1 before login and 2 after. Facebook_Logout returns 1, reports complete and
        // then the logout message as data, and status goes back to 1.
        assertEquals(1, Game.Facebook_getLoginStatus());
        assertEquals("123", Game.Facebook_getAppId());
        // Facebook_Login only starts the login activity; nothing reaches the engine until
        // answerLogin supplies the result.
        Game.Facebook_Login();
        idle();
        answerLogin(Activity.RESULT_OK, "tok");
        assertEquals(list("complete"), TestGame.engine);
        assertEquals(2, Game.Facebook_getLoginStatus());
        assertEquals(1, Game.Facebook_isLoggedIn());
        assertEquals("tok", Game.Facebook_getAccessToken());

        TestGame.engine.clear();
        assertEquals(1, Game.Facebook_Logout());
        assertEquals(list("complete", "data Logged out successfully"), TestGame.engine);
        assertEquals(1, Game.Facebook_getLoginStatus());
    }

    @Test
    public void aCancelledLoginIsNotCompletedAndCanBeTriedAgain() {
        Game.Facebook_showLoginDialog();
        idle();
        // A cancelled result reports notComplete and leaves isLoggedIn at 0. The second attempt
        // shows that a cancel does not block a later login.
        answerLogin(Activity.RESULT_CANCELED, null);
        assertEquals(list("notComplete"), TestGame.engine);
        assertEquals(0, Game.Facebook_isLoggedIn());

        TestGame.engine.clear();
        Game.Facebook_showLoginDialog();
        idle();
        answerLogin(Activity.RESULT_OK, "tok");
        assertEquals(list("complete"), TestGame.engine);
    }

    @Test
    public void friendListRequestAndTheParsersOfItsAnswers() {
        // Before login this returns status 1 and starts a login instead of a request, which the
        // next lines answer.
        Game.Facebook_sendGetFriendListRequest();
        assertEquals(1, Game.Facebook_getFriendListStatus());
        idle();
        answerLogin(Activity.RESULT_OK, "tok");
        TestGame.engine.clear();
        // With an answer set, ResponseShadow hands this JSON back as the graph result instead of
        // the no-network error.
        ResponseShadow.answer = "{\"data\":[{\"uid\":11,\"name\":\"Al\"},{\"uid\":22,\"name\":\"Bo\"}]}";
        Game.Facebook_sendGetFriendListRequest();
        idle();
        // The FQL query asks for 100 friends from offset 0, and the token from the login is passed
        // as access_token.
        assertEquals(list("request /fql GET access_token=tok q=SELECT uid,name,profile_update_time,sex,pic FROM user"
                + " WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me()) LIMIT 100 OFFSET 0"), sdk);
        assertEquals(list("complete", "data " + ResponseShadow.answer), TestGame.engine);
        assertEquals(2, Game.Facebook_getFriendListStatus());
        assertEquals(2, Game.Facebook_getFriendCount());
        // Index 2 is past the two parsed friends and yields an empty name, which leaves only the
        // trailing space.
        assertEquals("11 Al 22 Bo ", Game.Facebook_getFriendUID(0) + " " + Game.Facebook_getFriendName(0) + " "
                + Game.Facebook_getFriendUID(1) + " " + Game.Facebook_getFriendName(1) + " " + Game.Facebook_getFriendName(2));

        // In-game friends are parsed from a separate uid list; index 1 is the second entry, 33.
        Game.Facebook_getFriendsIngame("{\"data\":[{\"uid\":11},{\"uid\":33}]}");
        assertEquals(2, Game.Facebook_getFriendsIngameCount());
        assertEquals("33", Game.Facebook_getFriendsIngameUID(1));

        // The first answer carries id, name and first_name; the second lacks first_name, and that
        // is the only difference between them.
        Game.Facebook_getMyInfo("{\"id\":\"7\",\"name\":\"Me\",\"first_name\":\"M\"}");
        assertEquals("7 Me", Game.Facebook_getMyUID() + " " + Game.Facebook_getMyName());
        // An answer the parser cannot read leaves what was stored.
        Game.Facebook_getMyInfo("{\"id\":\"8\",\"name\":\"Other\"}");
        assertEquals("7 Me", Game.Facebook_getMyUID() + " " + Game.Facebook_getMyName());
    }

    @Test
    public void postsAskForPublishPermissionThenReachFacebook() {
        login();
        // After a basic login, posting first asks for publish permission. Nothing reaches the
        // engine until that second login result (token tok2) is answered, and only then is the
        // feed dialog built, its parameters shown sorted by key.
        Game.Facebook_PostToMyWall("Title", "Msg", "http://l.example/", "http://p.example/p.png", "Desc");
        idle();
        assertEquals(list(), TestGame.engine);
        answerLogin(Activity.RESULT_OK, "tok2");
        assertEquals(list("dialog app_id=123 caption=by Example Studio description=Desc link=http://l.example/ message=Msg"
                + " name=Title picture=http://p.example/p.png"), sdk);
        // With no network the dialog's failure is reported with the exception class in the text,
        // yet facebookPostCompleted is still set.
        assertEquals(list(DIALOG_NO_NETWORK), TestGame.engine);
        assertTrue(Game.facebookPostCompleted);

        sdk.clear();
        TestGame.engine.clear();
        ResponseShadow.answer = "{\"id\":\"5\"}";
        // Arguments are message, link, name, picture, description and caption, posted to me/feed
        // with app_id but no access_token. The open-graph call ("play", "score", "100", "ns")
        // becomes a POST to ns/scores with the tok2 token and score=100.
        FacebookAndroidGLSocialLib.PostToWallWithoutDialog("Msg", "http://l.example/", "Title", "http://p.example/p.png", "Desc", "Game");
        FacebookAndroidGLSocialLib.postOpenGraphAction("play", "score", "100", "ns");
        idle();
        assertEquals(list("request me/feed POST app_id=123 caption=Game description=Desc"
                        + " link=http://l.example/ message=Msg name=Title picture=http://p.example/p.png",
                "request ns/scores POST access_token=tok2 score=100"), sdk);
        // Each answered request passes the raw answer JSON to nativeOnFBDataLoad.
        assertEquals(list("data {\"id\":\"5\"}", "data {\"id\":\"5\"}"), TestGame.engine);
    }

    /** How the dialogs' answers reach the engine; the stand-in's dialogs give only the error. */
    @Test
    public void dialogAnswers() {
        // ParseServerDialogResponse maps each dialog result to one callback: a post_id gives
        // complete, an empty bundle gives notComplete, error_code with error_msg gives fail with
        // the message, and a null bundle with an error gives notComplete.
        Bundle posted = new Bundle();
        posted.putString("post_id", "1");
        Bundle refused = new Bundle();
        refused.putString("error_code", "4201");
        refused.putString("error_msg", "refused");
        FacebookAndroidGLSocialLib.ParseServerDialogResponse(posted, null, "PostToWall");
        FacebookAndroidGLSocialLib.ParseServerDialogResponse(new Bundle(), null, "PostToWall");
        FacebookAndroidGLSocialLib.ParseServerDialogResponse(refused, null, "PostToWall");
        FacebookAndroidGLSocialLib.ParseServerDialogResponse(null, new x("closed"), "PostToWall");
        assertEquals(list("complete", "notComplete", "fail Facebook Android SNS ERROR: refused", "notComplete"), TestGame.engine);
    }

    @Test
    public void aRefusedPublishPermissionSendsNothing() {
        login();
        // A score update needs publish permission. Cancelling that permission login reports
        // PUBLISH_REFUSED and builds no request at all.
        FacebookAndroidGLSocialLib.updateScore(5);
        answerLogin(Activity.RESULT_CANCELED, null);
        assertEquals(list(PUBLISH_REFUSED), TestGame.engine);
        assertEquals(list(), sdk);
    }

    @Test
    public void scoresPicturesAppAndUserData() {
        // each check of the engine while logged out logs out; that must not hold back the score
        assertEquals(0, Game.Facebook_isLoggedIn());
        assertEquals(0, Game.Facebook_isLoggedIn());
        login();
        // Once permission is granted with tok2, every later request carries tok2.
        FacebookAndroidGLSocialLib.updateScore(5);
        answerLogin(Activity.RESULT_OK, "tok2");
        FacebookAndroidGLSocialLib.deleteScore();
        FacebookAndroidGLSocialLib.getAppScores("");
        FacebookAndroidGLSocialLib.getUserScore("42");
        FacebookAndroidGLSocialLib.GetPicture();
        FacebookAndroidGLSocialLib.GetApp();
        FacebookAndroidGLSocialLib.GetUserData("1,2");
        FacebookAndroidGLSocialLib.GetUserNames("1,2");
        idle();
        // Requests are built in call order. getAppScores("") uses the app id 123 as its path,
        // GetApp sends no parameters, and GetUserData and GetUserNames send an empty path with ids
        // and fields.
        assertEquals(list("request me/scores POST access_token=tok2 score=5",
                "request me/scores DELETE access_token=tok2",
                "request 123/scores GET access_token=tok2",
                "request 42/scores GET access_token=tok2",
                "request me GET access_token=tok2 fields=picture",
                "request 123 GET",
                "request  GET access_token=tok2 fields=id,name,picture,gender ids=1,2",
                "request  GET access_token=tok2 fields=id,name ids=1,2"), sdk);
        // With no answer set, each of the eight requests reports NO_NETWORK once.
        assertEquals(Collections.nCopies(8, NO_NETWORK), TestGame.engine);
    }

    @Test
    public void invitationsOpenTheRequestDialog() {
        login();
        // Each call queues one id. SendInvitation returns the queue size 2 and opens one request
        // dialog addressed to "11,22" with the message read from the string resource.
        Game.AddFriendToBeInvited("11");
        Game.AddFriendToBeInvited("22");
        assertEquals(2, Game.Facebook_SendInvitation());
        idle();
        String invite = game.getString(2131034908);
        assertEquals(list("dialog app_id=123 message=" + invite + " to=11,22"), sdk);
        assertEquals(list(DIALOG_NO_NETWORK), TestGame.engine);

        sdk.clear();
        Game.Facebook_SendDirectInvitation("33");
        Game.Facebook_SendDirectInvitation(new String("")); // an empty list as the engine makes it
        // The direct invitation opened its own dialog for 33, and the empty id opened none, so no
        // invitation is pending and the count is 0.
        assertEquals(0, Game.Facebook_SendInvitation());
        idle();
        assertEquals(list("dialog app_id=123 message=" + invite + " to=33"), sdk);
    }

    @Test
    public void friendPickerInvitesThePickedFriends() {
        login();
        // Three friends arrive out of name order, and the picker lists them sorted by name.
        Game.Facebook_getFriendInfos("{\"data\":[{\"uid\":3,\"name\":\"Cy\"},{\"uid\":1,\"name\":\"Al\"},{\"uid\":2,\"name\":\"Bo\"}]}");
        idle();
        TestGame.engine.clear();
        ViewGroup picker = openPicker();
        ListView friends = (ListView) picker.getChildAt(0);
        assertEquals("Al Bo Cy", name(friends, 0) + " " + name(friends, 1) + " " + name(friends, 2));
        // Clicking position 0 twice moves Al and then Bo to the selected list. Clicking selected
        // position 1 then moves Bo back, so only Al (uid 1) is invited.
        friends.performItemClick(null, 0, 0);
        friends.performItemClick(null, 0, 0);
        ((ListView) picker.getChildAt(1)).performItemClick(null, 1, 1);
        // Invite reports nativeInviteFriend, clears fbInviteShowing and queues the picked uid, so
        // SendInvitation returns 1.
        click(picker, 0);
        assertEquals(list("invite"), TestGame.engine);
        assertFalse(Game.fbInviteShowing);
        assertEquals(1, Game.Facebook_SendInvitation());
        idle();
        assertEquals(list("dialog app_id=123 message=" + game.getString(2131034908) + " to=1"), sdk);

        // Invite with nothing picked shows the toast stored for the current language in
        // loginToasts and tells the engine nothing.
        click(openPicker(), 0);
        assertEquals(Game.loginToasts[Game.currentLanguage], ShadowToast.getLatestToast());
        click(openPicker(), 1);
        // The only new engine entry is the failure of the invitation dialog opened above; neither
        // extra picker visit added a call or left an invitation pending.
        assertEquals(list("invite", DIALOG_NO_NETWORK), TestGame.engine);
        assertEquals(0, Game.Facebook_SendInvitation());
    }

    @Test
    public void olderBridgeLoginPostFriendsMeFqlPicture() throws Exception {
        // GLFacebook is built through reflection, with the game passed both as Activity and as
        // Context.
        Constructor<GLFacebook> constructor = GLFacebook.class.getDeclaredConstructor(Activity.class, Context.class, String.class);
        constructor.setAccessible(true);
        GLFacebook facebook = constructor.newInstance(game, game, "123");
        // With no answer, login returns false and waits, and once the looper runs, the authorize
        // attempt ends in STATE_ERROR.
        assertEquals(false, call(facebook, "login"));
        assertEquals(GLFacebook.STATE_WAITING, GLFacebook.loginState);
        idle();
        assertEquals(GLFacebook.STATE_ERROR, GLFacebook.loginState);
        // An answer holding access_token lets authorize keep the token, so login ends logged in
        // and the token is saved under "facebook-session".
        OldSdkShadow.answer = new Bundle();
        OldSdkShadow.answer.putString("access_token", "tok");
        call(facebook, "login");
        idle();
        assertEquals(GLFacebook.STATE_LOGGED_IN, GLFacebook.loginState);
        assertEquals("tok", game.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).getString("access_token", null));
        GLFacebook.loginState = GLFacebook.STATE_NONE; // as at the next start: the saved token logs in at once
        assertEquals(true, call(facebook, "login"));
        assertEquals(GLFacebook.STATE_LOGGED_IN, GLFacebook.loginState);
        // Over the three logins the engine hears checkLogged 0 twice and then 1 once.
        assertEquals(list("checkLogged 0", "checkLogged 0", "checkLogged 1"), TestGame.engine);

        // Of the two posts, only one goes through the old SDK's dialog. After idle, the engine
        // hears game.fail followed by game.complete.
        call(facebook, "postToFeed", "99", "Msg", "http://l.example/", "Name", "http://p.example/p.png");
        Bundle posted = new Bundle();
        posted.putString("post_id", "1");
        OldSdkShadow.answer = posted;
        call(facebook, "publishFeed", "Msg", "http://l.example/", "Name", "http://p.example/p.png");
        call(facebook, "loadFriends");
        call(facebook, "loadMe");
        call(facebook, "loadFriendsFql");
        // The three loads report state 1 right after the calls and state 4 once the looper has
        // run.
        assertEquals("1 1 1", facebook.friendsState + " " + facebook.meState + " " + facebook.fqlState);
        idle();
        assertEquals(list("dialog feed caption=by Example Games description=Msg link=http://l.example/ message=Msg"
                + " name=Name picture=http://p.example/p.png title=Name"), sdk);
        assertEquals(list("checkLogged 0", "checkLogged 0", "checkLogged 1", "game.fail", "game.complete"), TestGame.engine);
        assertEquals("4 4 4", facebook.friendsState + " " + facebook.meState + " " + facebook.fqlState);

        // The picture load runs on a real thread. The loop polls up to 500 times 10 ms for
        // fetchState to leave STATE_WAITING, and with no network it ends in STATE_ERROR.
        call(facebook, "loadCurrentPicture", "4", "Al", 32, 32);
        for (int i = 0; i < 500 && facebook.fetchState == GLFacebook.STATE_WAITING; i++) Thread.sleep(10);
        assertEquals(GLFacebook.STATE_ERROR, facebook.fetchState);

        // logout returns true, and the next login no longer succeeds at once.
        assertEquals(true, call(facebook, "logout"));
        assertEquals(false, call(facebook, "login"));
    }

    private static Object call(Object target, String name, Object... args) throws Exception {
        // Matches on name and argument count only, among the runtime class's own declared methods;
        // the first match in reflection order is invoked.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Opens the picker as the engine does, once it has loaded the friends; returns its layout. */
    private ViewGroup openPicker() {
        Game.FriendList_ShowFBInvitation();
        assertTrue(Game.fbInviteShowing);
        Intent intent = shadowOf(game).getNextStartedActivity();
        FacebookListActivity picker = Robolectric.buildActivity(FacebookListActivity.class, intent).setup().get();
        // The friend list fills in the background, so this polls up to 500 times until the
        // unselected list has entries. In the returned layout, child 0 is the unselected list, 1
        // the selected list and 2 the button row.
        for (int i = 0; i < 500 && picker.unselectedFriends.isEmpty(); i++) pause();
        return (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Clicks Invite (0) or Cancel (1) and waits until the picker is closed. */
    private static void click(ViewGroup picker, int button) {
        ((ViewGroup) picker.getChildAt(2)).getChildAt(button).performClick();
        // The picker can finish after background work, so this polls until the activity is
        // finishing and then asserts it.
        Activity activity = (Activity) picker.getContext();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) pause();
        assertTrue(activity.isFinishing());
    }

    private static String name(ListView list, int position) {
        return ((AccountItem) list.getItemAtPosition(position)).name;
    }

    private static void pause() {
        idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in as the player would and forgets what that reported. */
    private void login() {
        Game.Facebook_Login();
        idle();
        answerLogin(Activity.RESULT_OK, "tok");
        TestGame.engine.clear();
    }

    /** Plays the Facebook app: answers the login activity that the session started. */
    private void answerLogin(int result, String token) {
        // The session starts its login for a result with action com.facebook.LOGIN and request
        // code 64206. The reply carries access_token as an extra, null for a cancel.
        ShadowActivity.IntentForResult login = shadowOf(game).getNextStartedActivityForResult();
        assertEquals("com.facebook.LOGIN 64206", login.intent.getAction() + " " + login.requestCode);
        shadowOf(game).receiveResult(login.intent, result, new Intent().putExtra("access_token", token));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> list(String... items) {
        return Arrays.asList(items);
    }

    static String text(Bundle parameters) {
        StringBuilder text = new StringBuilder();
        // Keys are sorted so the text is stable whatever order the Bundle keeps. Each key adds "
        // key=value", and an empty bundle gives "".
        for (String key : new TreeSet<String>(parameters.keySet())) text.append(' ').append(key).append('=').append(parameters.get(key));
        return text.toString();
    }

    // Game's own Facebook callbacks are recorded with a "game." prefix, which keeps them apart
    // from the library's callbacks of the same name.
    @Implements(Game.class)
    public static class GameShadow extends ShadowActivity {
        @Implementation protected static void nativeOnFBDialogDidComplete() { TestGame.engine.add("game.complete"); }
        @Implementation protected static void nativeOnFBDialogDidFail() { TestGame.engine.add("game.fail"); }
        @Implementation protected static void nativeOnLoginFBFail(int code) { TestGame.engine.add("loginFail " + code); }
        @Implementation protected static void nativeCheckFBLogged(int logged) { TestGame.engine.add("checkLogged " + logged); }
        @Implementation protected static void nativeInviteFriend() { TestGame.engine.add("invite"); }
    }

    @Implements(FacebookAndroidGLSocialLib.class)
    public static class LibShadow {
        @Implementation protected static void nativeOnFBDataLoad(String data) { TestGame.engine.add("data " + data); }
        @Implementation protected static void nativeOnFBDialogDidComplete() { TestGame.engine.add("complete"); }
        @Implementation protected static void nativeOnFBDialogDidNotComplete() { TestGame.engine.add("notComplete"); }
        @Implementation protected static void nativeOnFBFailWithError(String error) { TestGame.engine.add("fail " + error); }
    }

    @Implements(Request.class)
    public static class RequestShadow {
        @RealObject Request real;

        @Implementation
        protected void __constructor__(Session session, String path, Bundle parameters, HttpMethod method, am callback) {
            // The request is recorded and then the real constructor still runs, so the request
            // keeps working as built.
            sdk.add("request " + path + " " + method + (parameters == null ? "" : text(parameters)));
            Shadow.invokeConstructor(Request.class, real, from(Session.class, session), from(String.class, path),
                    from(Bundle.class, parameters), from(HttpMethod.class, method), from(am.class, callback));
        }
    }

    /** Plays Facebook's answer to graph requests: while answer is set, the stand-in's reply carries it, not its error. */
    @Implements(Response.class)
    public static class ResponseShadow {
        /**
         * Set on the test thread and read while requests complete, hence volatile.
         */
        static volatile String answer;
        @RealObject Response real;

        @Implementation
        protected v a() {
            // When answer is set this returns null, so the reply carries no error and b supplies
            // the parsed answer as the graph object.
            return answer == null ? Shadow.directlyOn(real, Response.class, "a") : null;
        }

        @Implementation
        protected Response.GraphObject b() throws JSONException {
            JSONObject json = new JSONObject(answer);
            return () -> json;
        }
    }

    /** Plays the Facebook app for the older SDK: while answer is set, authorize (keeping its token) and dialogs answer it later. */
    @Implements(Facebook.class)
    public static class OldSdkShadow {
        static volatile Bundle answer;
        @RealObject Facebook real;

        @Implementation
        protected void authorize(Activity activity, String[] permissions, g listener) {
            // Without an answer the real authorize runs and fails for lack of network. With one,
            // the token is kept and the listener is called only when the main looper next runs.
            if (answer == null) {
                Shadow.directlyOn(real, Facebook.class, "authorize", from(Activity.class, activity), from(String[].class, permissions), from(g.class, listener));
                return;
            }
            Bundle values = answer;
            new Handler(Looper.getMainLooper()).post(() -> {
                real.a(values.getString("access_token"));
                listener.a(values);
            });
        }

        @Implementation
        protected void dialog(Context context, String action, Bundle parameters, g listener) {
            // Every dialog is recorded, and its answer, even null, reaches the listener only when
            // the main looper runs.
            sdk.add("dialog " + action + text(parameters));
            Bundle values = answer;
            new Handler(Looper.getMainLooper()).post(() -> listener.a(values));
        }
    }

    @Implements(bo.class)
    public static class DialogShadow {
        @RealObject bo real;

        @Implementation
        protected void __constructor__(Context context, Session session, Bundle parameters) {
            // Request dialogs are recorded with no action name, then the real constructor runs.
            sdk.add("dialog" + text(parameters));
            Shadow.invokeConstructor(bo.class, real, from(Context.class, context), from(Session.class, session), from(Bundle.class, parameters));
        }
    }
}
