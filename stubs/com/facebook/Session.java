// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * No sign-in service: a session opens only when the login activity's result, handed to
 * a(Activity, int, int, Intent), is RESULT_OK with the token in the "access_token" extra.
 */
public class Session {
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String LOGIN_ACTION = "com.facebook.LOGIN";
    private static final String EXTRA_ACCESS_TOKEN = "access_token";

    private static Session activeSession;

    private final List<bk> callbacks = new ArrayList<bk>();
    private final List<String> permissions = new ArrayList<String>();
    private final List<String> requestedPermissions = new ArrayList<String>();
    private SessionState state = SessionState.CREATED;
    private String accessToken;

    Session() {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /**
     * The token of the active session stands for the token cache: a new session opens with it at
     * once. Without one it opens only through a login, and only when the login UI is allowed.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, bk callback) {
        Session session = new Session();
        if (activeSession != null && activeSession.accessToken != null) {
            session.accessToken = activeSession.accessToken;
            session.permissions.addAll(activeSession.permissions);
            session.state = SessionState.CREATED_TOKEN_LOADED;
        } else if (!allowLoginUI) {
            return null;
        }
        activeSession = session;
        bh request = new bh(activity);
        request.b(callback);
        session.a(request);
        return session;
    }

    public final boolean b() {
        return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
    }

    public final boolean c() {
        return state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED;
    }

    public final SessionState d() {
        return state;
    }

    public final String f() {
        return accessToken;
    }

    public final List<String> h() {
        return permissions;
    }

    public final void j() {
        accessToken = null;
        permissions.clear();
        setState(SessionState.CLOSED, null);
    }

    public final void a(bk callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Opens for read: with a loaded token at once, otherwise through the login activity. */
    public final void a(bh request) {
        if (request != null) {
            a(request.callback);
            requestedPermissions.addAll(request.permissions);
        }
        // Unlike the SDK, no state is checked here; the SDK throws UnsupportedOperationException
        // when a session that is neither CREATED nor CREATED_TOKEN_LOADED is opened.
        if (state == SessionState.CREATED_TOKEN_LOADED) {
            setState(SessionState.OPENED, null);
        } else {
            startLogin(request.activity);
        }
    }

    public final void a(bg request) {
        // Nothing here checks that the session is open, which the SDK requires before it asks for
        // new permissions.
        requestedPermissions.addAll(request.permissions);
        startLogin(request.activity);
    }

    /** Result of the login activity. A refused permission request leaves an open session open. */
    public final void a(Activity activity, int requestCode, int resultCode, Intent data) {
        // The request code is ignored here; the SDK acts only when the code matches its pending
        // login request.
        String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
        if (resultCode == Activity.RESULT_OK && token != null) {
            SessionState next = b() ? SessionState.OPENED_TOKEN_UPDATED : SessionState.OPENED;
            accessToken = token;
            permissions.addAll(requestedPermissions);
            requestedPermissions.clear();
            setState(next, null);
        } else {
            requestedPermissions.clear();
            if (b()) {
                setState(state, new x("Permission request cancelled"));
            } else {
                setState(SessionState.CLOSED_LOGIN_FAILED, null);
            }
        }
    }

    /** Where nothing answers the login intent, the login fails as the user's cancel does. */
    private void startLogin(Activity activity) {
        try {
            activity.startActivityForResult(new Intent(LOGIN_ACTION), LOGIN_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            a(activity, LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        }
    }

    private void setState(SessionState newState, Exception error) {
        state = newState;
        // Callbacks run at once on the calling thread here; the SDK posts them through a handler.
        for (bk callback : callbacks) {
            callback.a(this, newState, error);
        }
    }
}
