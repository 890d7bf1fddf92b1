/*
 * Static bridge between native game code and the Facebook SDK session: most public static methods
 * post a Runnable onto the activity's UI thread, and results flow back through the native*
 * callbacks or Game. The constructor must run first because every entry point reads the static
 * instance, and SetAppId must come before Init, which creates the active session only when none
 * exists and appId is set. Session state changes arrive through sessionStatusCallback into
 * onSessionStateChange, which uses the shared isLoginRequest, isLogoutRequest and pendingAction
 * flags to pick the native callback. ParseServerResponse and ParseServerDialogResponse sort
 * request and dialog results into data-load, complete, not-complete or failure callbacks.
 */
package com.solsatra.GLSocialLib.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.android.Facebook;
import com.facebook.bf;
import com.facebook.bh;
import com.facebook.bk;
import com.facebook.widget.WebDialog;
import com.facebook.widget.bo;
import com.solsatra.android.ANMP.GloftF3HM.Game;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAndroidGLSocialLib {
    
    /**
     * Current state of request
     */
    public static int lastResponseState = 0;

    /**
     * Names the call handlePendingAction replays once the session reports OPENED_TOKEN_UPDATED;
     * PENDING_NONE means nothing is waiting.
     */
    static enum PendingAction {
        PENDING_NONE,
        PENDING_POST_TO_WALL,
        PENDING_POST_TO_WALL_WITHOUT_DIALOG,
        PENDING_POST_OPENGRAPH,
        PENDING_UPDATE_SCORE,
        PENDING_DELETE_SCORE
    };
    
    public static final int REQUEST_NONE = 0;
    public static final int REQUEST_FRIENDS = 1;
    public static final int REQUEST_FRIENDS_IN_GAME = 2;
    public static final int REQUEST_FRIENDS_NOT_PLAYING = 3;
    public static final int REQUEST_MY_INFO = 4;
    
    /**
     * Set by the constructor; static entry points dereference instance.activity or
     * instance.context, so calling them before construction throws NullPointerException.
     */
    public static FacebookAndroidGLSocialLib instance;
    static String appId;
    /**
     * Reset to PENDING_NONE by handlePendingAction before it dispatches, and also when an
     * authorization error arrives.
     */
    static PendingAction pendingAction = PendingAction.PENDING_NONE;
    /**
     * Arguments that handlePendingAction passes to PostToWall_facade or PostToWallWithoutDialog on
     * replay.
     */
    static String pendingMessage;
    static String pendingLink;
    static String pendingTitle;
    static String pendingPicture;
    static String pendingDescription;
    static String pendingGameName;
    /**
     * Score passed to updateScore when PENDING_UPDATE_SCORE is replayed.
     */
    static int pendingScore;
    /**
     * Cleared by onSessionStateChange once the session opens, closes or reports an error.
     */
    static boolean isLoginRequest = false;
    /**
     * Set by LogoutTask before it calls j() and cleared only when a CLOSED state arrives; an error
     * leaves it set.
     */
    static boolean isLogoutRequest = false;
    private static LooperThread sessionHelper;

    Context context;
    private static String gameExtension;
    private static String savedData;
    
    /**
     * Facebook App Id obj
     */
    public static Facebook facebook = null;
    
    /**
     * Publish permissions requested from the user.
     */
    static final List<String> publishPermissions = Arrays.asList("publish_actions");
    
    /**
     * Indicates if the current users granted publish permissions.
     * 
     * @return True is users has publish permissions, else false.
     */
    static boolean hasPublishPermission() {
        Log.i("JaneRK", "hasPublishPermission ====================");
        Session session = Session.getActiveSession();
        Log.i("JaneRK", "hasPublishPermission ==================== 111 session.getPermissions() "+ (session != null ? session.h().toString() : "null"));
        // False when no session is active, so no permission list is read in that case.
        return session != null && session.h().contains("publish_actions");
    }
    
    Activity activity;
    private String[] permissions;
    
    /**
     * Forwards session state changes to onSessionStateChange.
     */
    static bk sessionStatusCallback = new SessionCallback();
    
    /**
     * Replaces any earlier instance, so the most recently constructed activity receives all later
     * UI work.
     */
    public FacebookAndroidGLSocialLib(Activity activity, Context context) {
        Log.d("FacebookAndroidGLSocialLib", "FacebookAndroidGLSocialLib constructor");
        this.activity = activity;
        this.context = context;
        instance = this;
    }

    public static void GetApp() {
        instance.activity.runOnUiThread(new GetAppRunnable());
    }

    public static String GetAppId() {
        Log.d("FacebookAndroidGLSocialLib", "GetAppId()" + appId);
        return appId;
    }

    public static void GetFriends() {
        instance.activity.runOnUiThread(new GetFriendsRunnable());
    }

    public static void GetFriendsData(boolean allFriends, boolean appUserOnly, int offset, int limit) {
        instance.activity.runOnUiThread(new GetFriendsDataRunnable(allFriends, appUserOnly, limit, offset));
    }

    public static void GetFriendsNotPlaying() {
        instance.activity.runOnUiThread(new GetFriendsNotPlayingRunnable());
    }

    public static void GetMyInfo() {
        instance.activity.runOnUiThread(new GetMyInfoRunnable());
    }

    public static void GetPicture() {
        instance.activity.runOnUiThread(new GetPictureRunnable());
    }

    public static void GetUserData(String user_ids) {
        Log.d("FacebookAndroidGLSocialLib", "GetUserData()");
        Log.d("FacebookAndroidGLSocialLib", "GetUserData() ids: " + user_ids);
        instance.activity.runOnUiThread(new GetUserDataRunnable(user_ids));
    }

    public static void GetUserNames(String user_ids) {
        Log.d("FacebookAndroidGLSocialLib", "GetUserNames()");
        Log.d("FacebookAndroidGLSocialLib", "GetUserNames() ids: " + user_ids);
        instance.activity.runOnUiThread(new GetUserNamesRunnable(user_ids));
    }

    public static void Init(boolean test_mode) {
        Log.d("FacebookAndroidGLSocialLib", "Init()");
        // test_mode goes to both the SDK Settings and the internal Utility before any session
        // work.
        com.facebook.Settings.setMode(test_mode);
        com.facebook.internal.Utility.setMode(test_mode);
        
        Log.d("FacebookAndroidGLSocialLib", "s_appId " + appId + " instance.s_appId " + appId);
        // Does nothing when a session is already active or appId is still null, so repeated calls
        // keep the first session and SetAppId must come first.
        if(Session.getActiveSession() == null && appId != null)
        {
            Log.d("FacebookAndroidGLSocialLib", "m_session==null && s_appId!=null");
            bf builder = new bf(instance.context);
            Session session = builder.a(appId).a();
            Log.d("FacebookAndroidGLSocialLib", "new Session");
            // The callback is attached first so state changes raised from here on reach
            // onSessionStateChange.
            session.a(sessionStatusCallback);
            if (session.d() == SessionState.CREATED_TOKEN_LOADED)
            {
                Log.d("FacebookAndroidGLSocialLib", "CREATED_TOKEN_LOADED");
                session.a((bh) null);
            }
            Session.setActiveSession(session);
        }
    }

    public static boolean IsLoggedIn() {
        Log.d("FacebookAndroidGLSocialLib.java", "alex fuck facebook IsLoggedIn ");
        // Returns false without a session; otherwise the result is whatever b() reports for the
        // active session.
        if (Session.getActiveSession() == null) {
            Log.d("FacebookAndroidGLSocialLib", "IsLoggedIn() active session null!");
            return false;
        }
        Log.d("FacebookAndroidGLSocialLib", "return " + Session.getActiveSession().b());
        return Session.getActiveSession().b();
    }

    public static void Login() {
        Log.d("FacebookAndroidGLSocialLib", "Login() begin");
        instance.activity.runOnUiThread(new FacebookLoginTask());
    }

    public static void Logout() {
        Log.d("FacebookAndroidGLSocialLib", "Logout_facade()");
        instance.activity.runOnUiThread(new LogoutTask());
    }

    public static void ParseServerDialogResponse(Bundle values, com.facebook.v error, String recovery_message) {
        Log.d("FacebookAndroidGLSocialLib", "ParseServerDialogResponse");
        
        // Errors of type com.facebook.x count as the user closing the dialog; every other error is
        // reported as a failure with its text.
        if (error != null) {
            if (error instanceof com.facebook.x) {
                Log.i("FacebookAndroidGLSocialLib", "User Canceled " + recovery_message);
                nativeOnFBDialogDidNotComplete();
            } else {
                Log.w("FacebookAndroidGLSocialLib", "Network Error while " + recovery_message + ":" + error.toString());
                nativeOnFBFailWithError("Facebook Android SNS ERROR: " + error.toString());
            }
        } else {

            // values must be non-null when error is null; an empty bundle is also treated as
            // cancelled.
            if (values.isEmpty()) {
                Log.i("FacebookAndroidGLSocialLib", "User Canceled " + recovery_message);
                nativeOnFBDialogDidNotComplete();
            } else {
                String error_code = values.getString("error_code");

                // Success needs no error and no error_code key; e.g. a bundle with error_code 100
                // and error_msg "bad" yields nativeOnFBFailWithError("Facebook Android SNS ERROR:
                // bad").
                if (error_code == null) {
                    Log.i("FacebookAndroidGLSocialLib", recovery_message + " successful. ");
                    nativeOnFBDialogDidComplete();
                } else {
                    String error_msg = values.getString("error_msg");
                    Log.i("FacebookAndroidGLSocialLib", "FacebookError while " + recovery_message + " error_code = " + error_code + " error_msg = "
                            + error_msg);
                    nativeOnFBFailWithError("Facebook Android SNS ERROR: " + error_msg);

                }
            }
        }
    }

    public static void ParseServerResponse(Response response, String functionName) {
        Log.d("FacebookAndroidGLSocialLib", "ParseServerResponse functionName " + functionName + " response " + response);
        
        // A non-null a() is taken as the request error and its d() text is reported; the body is
        // then not read.
        if (response.a() != null) 
        {
            Log.w("FacebookAndroidGLSocialLib", "Error in " + functionName + " Request: " + response.a().d());
            FacebookAndroidGLSocialLib.nativeOnFBFailWithError("Facebook Android SNS ERROR: " + response.a().d());
        } else {
            // A null b() makes getInnerJSONObject throw NullPointerException, which the generic
            // catch reports as a failure.
            try {
                Log.d("FacebookAndroidGLSocialLib", "response.getGraphObject()");

                Log.d("FacebookAndroidGLSocialLib", "user.getInnerJSONObject()");
                JSONObject jsonObject =response.b().getInnerJSONObject();
                Log.d("FacebookAndroidGLSocialLib", "after user.getInnerJSONObject()");
                // A JSON body carrying an error key is a failure even though a() was null.
                if (jsonObject.has("error")) {
                    Log.d("FacebookAndroidGLSocialLib", "3");
                    String error = jsonObject.getString("error");

                    Log.w("FacebookAndroidGLSocialLib", "Error in " + functionName + " Request: " + error);
                    FacebookAndroidGLSocialLib.nativeOnFBFailWithError("Facebook Android SNS ERROR: " + error);
                    Log.d("FacebookAndroidGLSocialLib", "4");
                } else {
                    
                    Log.d("FacebookAndroidGLSocialLib", "1 object.toString() " + jsonObject.toString());
                    FacebookAndroidGLSocialLib.nativeOnFBDataLoad(jsonObject.toString());
                    
                    // The flag is cleared before onRateGame so the pending rating runs only once,
                    // and only after a successful response.
                    if(Game.rateGamePending)
                    {
                        Game.rateGamePending=false;
                         Game.onRateGame();
                    }

                    Log.d("FacebookAndroidGLSocialLib", "2");
                    
                    // Only GetFriendsData results also go to Game.Facebook_getFriendInfos, as the
                    // same JSON string already sent to nativeOnFBDataLoad.
                    if(functionName.equals("GetFriendsData"))
                    {
                        Game.Facebook_getFriendInfos(jsonObject.toString());
                    }
                }
            } catch (JSONException e) {
                Log.w("FacebookAndroidGLSocialLib", "Error when tokenizing json response: " + e.toString());
                FacebookAndroidGLSocialLib.nativeOnFBFailWithError("Facebook Android SNS ERROR: " + e.toString());
            } catch (Exception e) {
                Log.w("FacebookAndroidGLSocialLib", "Error: " + e.toString());
                FacebookAndroidGLSocialLib.nativeOnFBFailWithError("Facebook Android SNS ERROR: " + e.toString());
            }
        }
        
        // Reached after success and after every handled error, so 2 marks that a response was
        // processed, not that it succeeded.
        lastResponseState = 2;
    }

    public static void PostToWall(String message, String link, String title, String picture, String description, String game_name) {
        Log.d("FacebookAndroidGLSocialLib", "postToWall()");
        Log.d("FacebookAndroidGLSocialLib", "postToWall() msg: " + message);
        Log.d("FacebookAndroidGLSocialLib", "postToWall() link: " + link);
        Log.d("FacebookAndroidGLSocialLib", "postToWall() title: " + title);
        Log.d("FacebookAndroidGLSocialLib", "postToWall() pictureUrl: " + picture);
        Log.d("FacebookAndroidGLSocialLib", "postToWall() description: " + description);
        Log.d("FacebookAndroidGLSocialLib", "postToWall() gameName: " + game_name);
        // Runs on the calling thread and shows the dialog directly; PostToWall_facade instead
        // posts a PostToWallRunnable to the UI thread.
        Bundle parameters = new Bundle();
        parameters.putString("app_id", appId);
        parameters.putString("link", link);
        
        parameters.putString("name", title);

        parameters.putString("picture", picture);

       
        // game_name must be non-null; an empty name falls back to a fixed caption string,
        // otherwise the name itself becomes the caption.
        if (game_name.isEmpty()) {
            parameters.putString("caption", "by Example Studio");
        } else {
            parameters.putString("caption", game_name);
        }

        parameters.putString("description", description);

        parameters.putString("message", message);
        
        // The dialog result goes to PostToWallDialogCallback; Game.onRateGame runs before the
        // dialog is shown, not after it completes.
        WebDialog feedDialog = (new bo(instance.context, Session.getActiveSession(), parameters)).a(new PostToWallDialogCallback()).a();
        Game.onRateGame();
        feedDialog.show();
        
    }

    public static void PostToWallWithoutDialog(String message, String link, String title, String picture, String description, String game_name) {
        Log.d("FacebookAndroidGLSocialLib", "PostToWallWithoutDialog()");
        instance.activity.runOnUiThread(new PostToWallWithoutDialogRunnable(message, link, title, picture, description, game_name));
    }

    public static void PostToWall_facade(final String message, final String link, final String title, final String picture, final String description, final String game_name) {
        Log.d("FacebookAndroidGLSocialLib", "PostToWall_facade()");
        instance.activity.runOnUiThread(new PostToWallRunnable(message, link, title, picture, description, game_name));
    }

    public static void SetAppId(String id) {
        Log.d("FacebookAndroidGLSocialLib", "SetAppId()" + id);
        // Must run before Init, which otherwise skips session creation; each call also replaces
        // the static Facebook object.
        appId = id;
        facebook = new Facebook(appId);
    }

    public static void SetGameExtension(String fileName)
    {
        Log.d("FacebookAndroidGLSocialLib", "SetGameExtension()" + fileName);
        gameExtension = fileName;
    }
    
    public native static void nativeInit();

    public native static void nativeOnFBDataLoad(String data);

    public native static void nativeOnFBDialogDidComplete();

    public native static void nativeOnFBDialogDidNotComplete();

    public native static void nativeOnFBFailWithError(String s);

   
    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d("FacebookAndroidGLSocialLib", "onActivityResult");
        // Throws NullPointerException when no session is active; the activity passed is the one
        // held by instance, not the caller's.
        Session.getActiveSession().a(instance.activity, requestCode, resultCode, data);
    }
    
    static void onSessionStateChange(Session session, SessionState state, Exception error) {
        // Errors come first: they are reported only if a login or pending action was waiting, and
        // both are then cleared.
        if (error != null) {
            Log.w("FacebookAndroidGLSocialLib", "Error while authorizing:" + error.toString());
            if (pendingAction != PendingAction.PENDING_NONE || isLoginRequest) {
                pendingAction = PendingAction.PENDING_NONE;
                isLoginRequest = false;
                nativeOnFBFailWithError("Facebook Error while authorizing:" + error.toString());
            }
        } else {
            // Login is checked before logout and pending actions, so while isLoginRequest is set
            // the other two branches never run.
            if (isLoginRequest) {
                Log.i("FacebookAndroidGLSocialLib", "Authorization call" + state);
                if (state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED) {
                    Log.i("FacebookAndroidGLSocialLib", "Authorization successful.");
                    isLoginRequest = false;
                    nativeOnFBDialogDidComplete();
                } else if (state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED) {
                    Log.i("FacebookAndroidGLSocialLib", "User Canceled Authorization");
                    isLoginRequest = false;
                    nativeOnFBDialogDidNotComplete();
                } else {
                    // States such as OPENING keep isLoginRequest set, so a later callback still
                    // resolves the login.
                    Log.i("FacebookAndroidGLSocialLib", "Ko vao dau het.... s_isLoginRequest=" + isLoginRequest + "state=" + state);
                }
            } else if(isLogoutRequest)
            {
                Log.i("FacebookAndroidGLSocialLib", "Logout called");
                // Only CLOSED ends a logout; other states leave isLogoutRequest set.
                if (state == SessionState.CLOSED) {
                    isLogoutRequest = false;
                    nativeOnFBDialogDidComplete();
                }
            } 
            else if (pendingAction != PendingAction.PENDING_NONE)
            {
                Log.i("FacebookAndroidGLSocialLib", "pendingAction != PendingAction.PENDING_NONE");
                // Only OPENED_TOKEN_UPDATED replays the action; e.g. an OPENED state leaves
                // pendingAction untouched for a later update.
                if (state == SessionState.OPENED_TOKEN_UPDATED) {
                    handlePendingAction();
                }
            }
        }
    }

    private static void handlePendingAction() {
        // The action is copied and pendingAction reset before dispatch, so a second
        // OPENED_TOKEN_UPDATED does not replay it again.
        PendingAction previouslyPendingAction = pendingAction;
        pendingAction = PendingAction.PENDING_NONE;

        switch (previouslyPendingAction) {
            case PENDING_POST_TO_WALL:
                Log.i("FacebookAndroidGLSocialLib", "handlePendingAction: call PostToWall_facade");
                PostToWall_facade(pendingMessage, pendingLink, pendingTitle, pendingPicture, pendingDescription, pendingGameName);
                break;
            case PENDING_POST_TO_WALL_WITHOUT_DIALOG:
                Log.i("FacebookAndroidGLSocialLib", "handlePendingAction: call PostToWallWithoutDialog");
                PostToWallWithoutDialog(pendingMessage, pendingLink, pendingTitle, pendingPicture, pendingDescription, pendingGameName);
                break;
            case PENDING_POST_OPENGRAPH:
                Log.i("FacebookAndroidGLSocialLib", "handlePendingAction: call postOpenGraphAction");
                // The open graph replay reads the openGraph* fields below rather than the pending*
                // fields.
                postOpenGraphAction(openGraphActionType, openGraphObjectType, openGraphObjectUrl, openGraphExtra);
                break;
            case PENDING_UPDATE_SCORE:
                Log.i("FacebookAndroidGLSocialLib", "handlePendingAction: call updateScore");
                updateScore(pendingScore);
                break;
            case PENDING_DELETE_SCORE:
                Log.i("FacebookAndroidGLSocialLib", "handlePendingAction: call deleteScore");
                deleteScore();
                break;
            case PENDING_NONE:
            default:
                break;
        }
    }
    
    /**
     * Arguments that handlePendingAction passes to postOpenGraphAction.
     */
    static String openGraphActionType;
    static String openGraphObjectType;
    static String openGraphObjectUrl;
    static String openGraphExtra;
    
    public static void postOpenGraphAction(String actionType, String objectType, String objectUrl, String extra) {
        instance.activity.runOnUiThread(new PostOpenGraphActionRunnable(actionType, objectType, objectUrl, extra));
    }
    
    public static void deleteScore() {
        instance.activity.runOnUiThread(new DeleteScoreTask());
    }
    
    public static void updateScore(int score) {
        instance.activity.runOnUiThread(new UpdateScoreTask(score));
    }

    public static void getAppScores(String after) {
        instance.activity.runOnUiThread(new GetAppScoresRunnable(after));
    }
    
    public static void sendGameRequestToFriends(String to, String message) {
    	Log.d("FacebookAndroidGLSocialLib", "sendGameRequestToFriends()");
        // The task takes message before to, the reverse of this method's parameter order.
        instance.activity.runOnUiThread(new SendRequestTask(message, to));
    }
    
    /**
     * Get the secure token to allow authentication to Facebook's web services.
     * 
     * @return Secure token
     */
    public static String getAccessToken() {
    	// Throws NullPointerException when no session is active; otherwise returns f() of the
    	// active session.
    	return Session.getActiveSession().f();
    }
    
    public static void getUserScore(String user_id) {
        instance.activity.runOnUiThread(new GetUserScoreRunnable(user_id));
    }
    
    public static void GetFriendsInGame() {
        instance.activity.runOnUiThread(new GetFriendsInGameRunnable());
    }
    
}
