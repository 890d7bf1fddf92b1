// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Keeps the access token and its expiry (0: never expires). No network: authorize and dialogs
 * report later on the main thread that their dialog could not load.
 */
public class Facebook {
    private String accessToken;
    private long accessExpires;

    public Facebook(String appId) {
    }

    public void authorize(Activity activity, String[] permissions, g listener) {
        failLater(listener);
    }

    /** authorize starts no activity, so no result waits for this. */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    public void dialog(Context context, String action, Bundle parameters, g listener) {
        failLater(listener);
    }

    private static void failLater(final g listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.a(new e("no network connection"));
            }
        });
    }

    public String c() {
        return accessToken;
    }

    public long d() {
        return accessExpires;
    }

    public void a(String token) {
        accessToken = token;
    }

    public void setAccessExpires(long time) {
        accessExpires = time;
    }

    public boolean b() {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public void logout(Context context) throws MalformedURLException, IOException {
        // The SDK's logout also sends an auth.expireSession request to the server; here only the
        // token and expiry are reset.
        accessToken = null;
        accessExpires = 0;
    }

    public void a(Context context) throws MalformedURLException, IOException {
        logout(context);
    }
}
