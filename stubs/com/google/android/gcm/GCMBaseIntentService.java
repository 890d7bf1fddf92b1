// Stand-in for the GCM client library (outside SDK, not rebuilt): a push message Intent delivered to the service reaches onMessage, a(Context, Intent).
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    protected GCMBaseIntentService(String senderId) {
        super(senderId);
    }

    /** A recoverable error: true asks for a retry. */
    protected boolean a(Context context, String errorId) {
        return true;
    }

    public abstract void b();

    protected abstract void a();

    protected abstract void a(Context context);

    /** A message arrived. */
    protected abstract void a(Context context, Intent intent);

    /** Registered under the given id. */
    protected abstract void a(String registrationId);

    @Override
    protected void onHandleIntent(Intent intent) {
        // The GCM library dispatches by intent action; here every intent reaches the message
        // callback.
        a(this, intent);
    }
}
