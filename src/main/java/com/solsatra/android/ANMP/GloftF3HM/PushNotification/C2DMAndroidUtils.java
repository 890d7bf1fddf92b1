/*
 * Static helper, set up once by Init with the game activity, which CancelAll, onNewIntent and
 * SendPushToMyself then use. A push becomes a launch intent through getLaunchIntent.
 * generateNotification then posts it and appends its type to PNShow.dat. Notifications are keyed
 * by body.hashCode(), so a second push with the same text replaces the first rather than adding
 * another.
 */
package com.solsatra.android.ANMP.GloftF3HM.PushNotification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.solsatra.android.ANMP.GloftF3HM.Game;
import com.solsatra.android.ANMP.GloftF3HM.R;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Push messages on the device: the notification of each push, whose launch intent carries the
 * push type as "GAME_LAUNCH_FROM_PN", and the list of shown push types in <sd>/PNShow.dat (first
 * line the count) that Game reports to the engine on resume.
 */
public class C2DMAndroidUtils {
    /**
     * customIcon is looked up only when this is true; otherwise the system default app icon is
     * used.
     */
    public static boolean useCustomIcon = false;
    /** Name of a drawable of this app to show instead of the default icon. */
    public static String customIcon = null;
    /**
     * Set by Init; every method that reads it throws NullPointerException if Init was never
     * called.
     */
    static Activity activity;

    public static void Init(Activity a) {
        activity = a;
    }

    /**
     * With false nothing is cancelled; with true every notification this app posted is removed.
     */
    public static void CancelAll(boolean all) {
        if (all)
            ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /** A push tapped while the game runs: its intent becomes the game's, which onResume reads. */
    public static void onNewIntent(Intent intent) {
        // Replacing the intent matters because getIntent otherwise keeps returning the intent that
        // first started the activity.
        activity.setIntent(intent);
    }

    /** Shows a push of the given type and text as if the server had sent it. */
    public static void SendPushToMyself(Bundle data, String type, String body, boolean show) {
        // Type and body are written into the caller's bundle, so it carries them even when show is
        // false and nothing is posted.
        data.putString("type", type);
        data.putString("body", body);
        if (show)
            generateNotification(activity, body, activity.getString(R.string.app_name),
                    getLaunchIntent(activity, body, type, null, data));
    }

    /**
     * Turns percent escapes and plus signs back into text, so "a%20b+c" becomes "a b c"; input
     * that fails to decode, or null, comes back unchanged.
     */
    public static String decodeString(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** The game reports push types as numbers; other types are blocked. */
    public static boolean isTypeBlock(String type) {
        // Example: "12" and "-3" pass, while "abc", "", "1.5", values outside the int range and
        // null are blocked, because parseInt throws NumberFormatException for each of them.
        try {
            Integer.parseInt(type);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static void setGoogleTokenReady() {
    }

    /** Opens the push's url when it has one, else the game with the push data; both carry the type. */
    public static Intent getLaunchIntent(Context context, String body, String type, String url, Bundle data) {
        // A non-empty url wins and the bundle is dropped; only the type travels with the view
        // intent.
        if (url != null && url.length() > 0)
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("GAME_LAUNCH_FROM_PN", type);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // CLEAR_TOP together with SINGLE_TOP brings back the running game and hands it this intent
        // through onNewIntent, instead of starting a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Extras are added before the type, so a GAME_LAUNCH_FROM_PN key inside the bundle is
        // overwritten by the type argument.
        intent.putExtras(data);
        intent.putExtra("GAME_LAUNCH_FROM_PN", type);
        return intent;
    }

    public static void generateNotification(Context context, String body, String title, Intent launchIntent) {
        // getIdentifier returns 0 for an unknown name, which falls back to the system default icon
        // below.
        int icon = useCustomIcon ? context.getResources().getIdentifier(customIcon, "drawable", context.getPackageName()) : 0;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        // From API 26 a notification needs a channel, so the "push" channel is created before each
        // post; creating it again keeps a single channel with that id.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("push", title, NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("push");
        }
        // The request code is the body hash combined with FLAG_UPDATE_CURRENT, so two pushes with
        // equal text share one PendingIntent, and the newer push replaces its extras.
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, body.hashCode(), launchIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(body.hashCode(), builder.build());

        // Both kinds of intent from getLaunchIntent carry this extra, so it is null only for an
        // intent the caller built without it.
        String type = launchIntent.getStringExtra("GAME_LAUNCH_FROM_PN");
        if (type != null) {
            // SUtils gets this context only when it has none, so a context set earlier is kept.
            if (SUtils.getContext() == null)
                SUtils.setContext(context);
            try {
                File file = new File(Game.getSDFolder() + "/PNShow.dat");
                ArrayList<String> list = file.exists() ? Game.readFileArrayString(file) : new ArrayList<String>();
                // Example: a new file becomes ["", "7"] and a later push of type 9 gives ["", "7",
                // "9"]; the first, count line is added empty, and this code never rewrites it.
                if (list.isEmpty())
                    list.add("");
                list.add(type);
                Game.saveFileArrayString(file, list);
            } catch (Exception e) {
                // A failed read or write is only logged, and the notification already posted
                // stays.
                Log.e("C2DMAndroidUtils", "PNShow.dat not written", e);
            }
        }
    }
}
