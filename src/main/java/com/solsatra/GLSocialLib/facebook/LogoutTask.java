/*
 * Runs on the UI thread to end the active session by calling j() unless c() is true, then reports
 * success to native code.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Session;

final class LogoutTask implements Runnable {
    @Override
    public final void run() {
        Log.d("FacebookAndroidGLSocialLib", "Logout()");
        Session session = Session.getActiveSession();
        
        if (!session.c()) {
            // Set before j() so any state callback it triggers takes the logout branch of
            // onSessionStateChange.
            FacebookAndroidGLSocialLib.isLogoutRequest = true;
            session.j();
        }
        // Reported at once, whatever c() returned and before any CLOSED callback arrives.
        FacebookAndroidGLSocialLib.nativeOnFBDataLoad("Logged out successfully");
        Log.d("FacebookAndroidGLSocialLib", "Logged out successfully");

    }
}
