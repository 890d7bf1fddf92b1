// Stand-in for the analytics service (not rebuilt): it only logs what it is told.
package com.solsatra.android.ANMP.GloftF3HM.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {

    /**
     * Logs the package name only; nothing is sent anywhere.
     */
    public static void Init(Context context) {
        Log.i("GoogleAnalyticsTracker", "Init " + context.getPackageName());
    }

    /**
     * Logs the activity's simple class name; activityStop logs the same name on the way out, and
     * no session state is kept between them.
     */
    public static void activityStart(Activity activity) {
        Log.i("GoogleAnalyticsTracker", "activityStart " + activity.getClass().getSimpleName());
    }

    public static void activityStop(Activity activity) {
        Log.i("GoogleAnalyticsTracker", "activityStop " + activity.getClass().getSimpleName());
    }
}
