/*
 * Connects the game to Facebook through the Facebook SDK: login, session storage, dialogs, Graph
 * posts, photo upload, and friend, profile and FQL queries. Each constructor builds a new static
 * Facebook client and an AsyncFacebookRunner around it, so all instances, and the static
 * ActivityCallback, work with the client from the most recent construction. The session lives in
 * the "facebook-session" SharedPreferences file. restoreSession copies it into the client, and
 * saveAccessToken writes the client's values back. Asynchronous requests first set a state field
 * to STATE_WAITING, then pass this instance to a listener object that receives the reply.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class GLFacebook {
	
	/**
	 * Codes shared by loginState, fetchState, friendsState, meState and fqlState. STATE_WAITING
	 * marks a request that has been started but has not yet answered.
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_WAITING = 1;
	public static final int STATE_LOGGED_IN = 2;
	public static final int STATE_LOGGED_OUT = 3;
	public static final int STATE_ERROR = 4;
	
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_EXPIRES_IN = "expires_in";
	private static final String SESSION_PREFS_NAME = "facebook-session";

	private Activity activity;
	Context context;
	/**
	 * Static so that the static ActivityCallback can reach it. Any later construction replaces it
	 * for every instance.
	 */
	public static Facebook facebook;
	private AsyncFacebookRunner asyncRunner;
	private String[] permissions;
	private static String pendingMessage = "";
	private static boolean loginInProgress = false;

	public static int loginState = STATE_NONE;
	public static String currentId = "";
	public static String currentName = "";
	public static int currentPictureWidth = 64;
	public static int currentPictureHeight = 64;
	public static String currentSavedFilePath = "";

	private String appId = "YOUR_FACEBOOK_APP_ID";

	public int fetchState = STATE_NONE;

	// for gerFriends data
	public String friendsData = "";
	public int friendsState = STATE_NONE;

	/**
	 * Uses the caller's permission array as given.
	 */
	private GLFacebook(Activity dummyActivity, Context dummyContext, String appId,
			String[] dummyPermissions) {
		activity = dummyActivity;
		context = dummyContext;
		this.appId = appId;
		facebook = new Facebook(appId);
		permissions = dummyPermissions;
		asyncRunner = new AsyncFacebookRunner(facebook);
	}

	/**
	 * Never assigns permissions, so a login started from this instance passes null permissions to
	 * authorize.
	 */
	private GLFacebook(Activity dummyActivity, Context dummyContext, String appId, byte n) {
		activity = dummyActivity;
		context = dummyContext;
		this.appId = appId;
		facebook = new Facebook(appId);
		asyncRunner = new AsyncFacebookRunner(facebook);
	}

	/**
	 * Uses the default permission set "read_stream", "publish_stream", "offline_access".
	 */
	private GLFacebook(Activity dummyActivity, Context dummyContext, String dummyAppId) {
		activity = dummyActivity;
		context = dummyContext;
		appId = dummyAppId;
		facebook = new Facebook(appId);
		permissions = new String[] { "read_stream", "publish_stream", "offline_access" };
		asyncRunner = new AsyncFacebookRunner(facebook);
	}

	private GLFacebook(Activity dummyActivity, Context dummyContext) {
		activity = dummyActivity;
		context = dummyContext;
		appId = "YOUR_FACEBOOK_APP_ID";
		facebook = new Facebook(appId);
		permissions = new String[] { "read_stream", "publish_stream", "offline_access" };
		asyncRunner = new AsyncFacebookRunner(facebook);
	}

	/**
	 * Forwards an activity result to the client's authorizeCallback. When the result is not
	 * RESULT_CANCELED, data is dereferenced for logging, so it must be non-null in that case.
	 */
	private static void ActivityCallback(int code, int flag, Intent data) {

		if (flag != Activity.RESULT_CANCELED) {
			Log.i("GLFacebook", "data = " + data.toString());
		}

		facebook.authorizeCallback(code, flag, data);
	}

	/**
	 * Game.onRateGame runs before the dialog opens, as it does in inviteFriends and publishFeed.
	 */
	private void publishStream(Bundle bundle) {
		Game.onRateGame();
		facebook.dialog(context, "stream.publish", bundle, new PublishStreamListener(this));
	}

	private int requestCode = -1;

	/**
	 * Sends the apprequests dialog to the single id in fbId, with the given message.
	 */
	private void inviteFriends(String fbId, String message) {
		Bundle parameters = new Bundle();
		Log.i("FacebookAndroidGLSocialLib", "InviteFriends() to: " + fbId);
		Log.i("FacebookAndroidGLSocialLib", "InviteFriends() msg: " + message);

		parameters.putString("to", fbId);
		parameters.putString("message", message);

		Game.onRateGame();
		facebook.dialog(activity, "apprequests", parameters, new InviteFriendsDialogListener(
				this));
	}

	/**
	 * The static fields and fetchState are set before the thread starts, so the values are in
	 * place by the time AvatarDownloadTask runs.
	 */
	private void loadCurrentPicture(String id, String name, int widthAvatar, int heightAvatar) {
		currentId = id;
		currentName = name;
		currentPictureWidth = widthAvatar;
		currentPictureHeight = heightAvatar;
		fetchState = STATE_WAITING;

		Log.i("GLFacebook.java", "1. currentID = " + currentId);
		new Thread(new AvatarDownloadTask(this)).start();
	}

	/**
	 * Picks the Graph path from actionType. For example, actionType "score", objectType "123",
	 * objectUrl "500" posts score=500 to "123/scores". actionType "finish" with objectType "level"
	 * posts level=objectUrl to "me/nfl_twentythirteen:finish". The messageTitle (here "finish
	 * level") is passed to the request as its state value.
	 */
	private void publishActionToOpenGraph(String actionType, String objectUrl, String objectType) {

		Log.d("FB_OPEN_GRAPH GLFacebook.java ",
				"BEGIN function PublishActionToOpenGraph() ");
		Log.d("FB_OPEN_GRAPH GLFacebook.java ", "actionType=" + actionType);
		Log.d("FB_OPEN_GRAPH GLFacebook.java ", "objectType=" + objectType);
		Log.d("FB_OPEN_GRAPH GLFacebook.java ", "objectUrl = " + objectUrl);

		String accessToken = facebook.c();
		Log.d("FB_OPEN_GRAPH GLFacebook.java ", "accessToken =" + (accessToken != null ? "[set]" : "null"));
		// No request is made when the client gives back no token.
		if (accessToken == null) {
			Log.d("FB_OPEN_GRAPH GLFacebook.java ",
					"accessToken == null => Return ");
			return;
		}
		String messageTitle = actionType + " " + objectType;

		Bundle params = new Bundle();

		String requestString = null;
		String apiNameSpace = "nfl_twentythirteen:";

		// build request string
		if (actionType.equals("achievement")) {
			params.putString("achievement", objectUrl);
			params.putString(KEY_ACCESS_TOKEN, accessToken);
			requestString = objectType + "/achievements";
		} else if (actionType.equals("score")) {
			params.putString("score", objectUrl);
			params.putString(KEY_ACCESS_TOKEN, accessToken);
			requestString = objectType + "/scores";
		}
		else {
			params.putString(objectType, objectUrl);
			params.putString(KEY_ACCESS_TOKEN, accessToken);
			requestString = "me/" + apiNameSpace + actionType;
		}
		
		Log.d("FB_OPEN_GRAPH GLFacebook.java ", "requestString=" + requestString);
		
		asyncRunner.request(requestString, params, "POST", new ActionPublishListener(this), messageTitle);
		Log.d("FB_OPEN_GRAPH", "End of PublishActionToOpenGraph function");
	}

	/**
	 * Opens the feed dialog. description repeats message, and title repeats name.
	 */
	private void publishFeed(String message, String link, String name, String picture) {
		Bundle params = new Bundle();
		params.putString("name", name);
		params.putString("caption", "by Example Games");
		params.putString("message", message);
		params.putString("link", link);
		params.putString("title", name);
		params.putString("description", message);
		params.putString("picture", picture);
		Game.onRateGame();
		facebook.dialog(activity, "feed", params, new FeedDialogListener(this));
	}

	/**
	 * Posts straight to "<to>/feed" through the async runner, with no dialog and without calling
	 * Game.onRateGame.
	 */
	private void postToFeed(String to, String message, String link, String name, String picture) {
		Bundle params = new Bundle();
		params.putString("name", name);
		params.putString("caption", "by Example Games");
		params.putString("message", message);
		params.putString("link", link);
		params.putString("title", name);
		params.putString("description", message);
		params.putString("picture", picture);

		asyncRunner.request(to + "/feed", params, "POST", new FeedPostRequestListener(this), null);
	}

	/**
	 * Reloads the saved session into the client on every call, so any token held only in memory is
	 * overwritten.
	 */
	private boolean hasValidSession() {
		return restoreSession();
	}

	/**
	 * Decodes the file, re-encodes it as JPEG at quality 100 in memory, and sends it with the REST
	 * method "photos.upload" and a null Graph path. Returns quietly if the path does not decode.
	 */
	private void uploadPhoto(String path, String caption) {
		Bitmap bm = BitmapFactory.decodeFile(path);
		if (bm == null) {
			Log.w("GLFacebook", "UploadPhoto: Bitmap is null, error in Path.");
			return;
		}
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, bas);
		byte[] b = bas.toByteArray();
		Bundle params = new Bundle();
		params.putString("method", "photos.upload");
		params.putByteArray("picture", b);
		params.putString("caption", caption);
		asyncRunner.request(null, params, "POST", new PhotoUploadListener(this), null);

	}

	/**
	 * The first restoreSession reports 1 or 0 to native code. The second decides the outcome. With
	 * a saved session it returns true at once. Otherwise it starts authorize, leaves loginState at
	 * STATE_WAITING and returns false, and the result arrives later through FacebookLoginListener
	 * and ActivityCallback. Any exception sets STATE_ERROR.
	 */
	private boolean login() {
		boolean result = true;
		if (restoreSession()) {
			Game.nativeCheckFBLogged(1);
		}
		else {
			Game.nativeCheckFBLogged(0);
		}
		
		try {
			if(restoreSession()) {
				Log.e("FbDebug", "Login done");
				loginState = STATE_LOGGED_IN;
			}
			else {
				Log.e("FbDebug", "Login waitting respon or maybe fail");
				loginState = STATE_WAITING;
				facebook.authorize(activity, permissions, new FacebookLoginListener(this));
				result = false;
			}
			
		} catch (Exception e) {
			Log.d("GLFacebook", "Login Error: " + e);
			loginState = STATE_ERROR;
			result = false;
		}
		return result;
	}
	
	/**
	 * The saved session is cleared before the client logout, so a later restoreSession finds
	 * nothing even if facebook.logout throws IOException. The method always returns true.
	 */
	private boolean logout() {
		// Remove saved authentication information.
		SharedPreferences.Editor editor = context.getSharedPreferences(SESSION_PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();

		boolean result = true;
		try {
			facebook.logout(context);
		} catch (IOException e) {
			// Do nothing
		}
		return result;
	}

	/**
	 * The old token and expiry are read only for the log line. The values from c() and d() are
	 * stored, and the result of commit is returned.
	 */
	boolean saveAccessToken() {
		// restore old access token and expired time
		SharedPreferences savedSession = context.getSharedPreferences(SESSION_PREFS_NAME,
				Context.MODE_PRIVATE);
		String oldAccessToken = savedSession.getString(KEY_ACCESS_TOKEN, null);
		long oldAccessExpires = savedSession.getLong(KEY_EXPIRES_IN, 0);

		SharedPreferences.Editor saveSession = context.getSharedPreferences(SESSION_PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		Log.i("FbDebug", "oldAccessToken set = " + (oldAccessToken != null) + " oldAccessExpires = "
				+ oldAccessExpires + "newAccessToken set = " + (facebook.c() != null)
				+ " newAccessExpires = " + facebook.d());
		saveSession.putString(KEY_ACCESS_TOKEN, facebook.c());
		saveSession.putLong(KEY_EXPIRES_IN, facebook.d());
		return saveSession.commit();
	}

	/**
	 * Missing entries load as a null token and an expiry of 0. The return value is whatever b()
	 * reports after these values are set.
	 */
	private boolean restoreSession() {
		SharedPreferences savedSession = context.getSharedPreferences(SESSION_PREFS_NAME,
				Context.MODE_PRIVATE);
		facebook.a(savedSession.getString(KEY_ACCESS_TOKEN, null));
		facebook.setAccessExpires(savedSession.getLong(KEY_EXPIRES_IN, 0));
		return facebook.b();
	}

	/**
	 * Does the same as the first half of logout, without touching the client.
	 */
	private void clearSession() {
		// Remove saved authentication information.
		SharedPreferences.Editor editor = context.getSharedPreferences(SESSION_PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}

	// friend data
	private void loadFriends() {
		// Set before the request so that a poller never sees a stale state while the reply is
		// pending.
		friendsState = STATE_WAITING;
		asyncRunner.request("me/friends", new FriendRequestListener(this), null);
	}

	private void resetFriends() {
		friendsState = STATE_NONE;
		friendsData = "";
	}

	/**
	 * Calls Login() on Game.facebookLib, and does nothing while that is null.
	 */
	private static void hideLoginDialog() {
		if (Game.facebookLib != null) {
			Game.facebookLib.Login();
		}
	}

	// profile data
	public String meData = "";
	public int meState = STATE_NONE;

	private void loadMe() {
		meState = STATE_WAITING;
		asyncRunner.request("me", new ResponseStoreListener(this), null);
	}

	private void resetMe() {
		meState = STATE_NONE;
		meData = "";
	}

	// fql data
	public String fqlData = "";
	public int fqlState = STATE_NONE;

	/**
	 * The FQL query returns the uids of the user's friends who also use the app.
	 */
	private void loadFriendsFql() {
		fqlState = STATE_WAITING;
		Bundle params = new Bundle();
		params.putString(
				"method",
				"fql.query");
		
		params.putString(
				"query",
				"SELECT uid FROM user WHERE is_app_user AND uid IN (SELECT uid2 FROM friend WHERE uid1 = me())");
		asyncRunner.request(params, new FqlQueryListener(this), null);
	}

	private void resetFql() {
		fqlState = STATE_NONE;
		fqlData = "";
	}
	
	/**
	 * Reads only the stored preference, not the client. Gives null if nothing was saved or if
	 * logout or clearSession ran.
	 */
	private String getAccessToken2(){
		String accessToken;
		Log.d("FB_OPEN_GRAPH GLFacebook.java ",
				"BEGIN function  getAccessToken()");

		SharedPreferences saved = context.getSharedPreferences(SESSION_PREFS_NAME,
				Context.MODE_PRIVATE);

		accessToken = saved.getString(KEY_ACCESS_TOKEN, null);
		Log.d("FB_OPEN_GRAPH GLFacebook.java ", "Return accessToken =" + (accessToken != null ? "[set]" : "null"));

		return accessToken;
	}
	/**
	 * Resets only loginState, leaving the other state fields as they are.
	 */
	private static void resetLoginStatus() {
		loginState = STATE_NONE;
	}

	/**
	 * Calls Logout() on Game.facebookLib, and does nothing while that is null.
	 */
	private static void showLoginDialog() {
		if (Game.facebookLib != null) {
			Game.facebookLib.Logout();
		}
	}
}
