/*
 * The context given to setContext backs every preference call, so it must be set before any of
 * them, or they throw NullPointerException. Preferences are private to the app and are read with
 * an empty string as the default when none is given. The file helpers work on whole files in UTF-8
 * and report failure by returning null or printing a stack trace instead of throwing.
 */
package com.solsatra.android.ANMP.GloftF3HM.GLUtils;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Shared helpers: the context the static code works with, string preferences kept in a named
 * preferences file, and whole-file text reads and writes.
 */
public class SUtils {
    private static Context context;

    public static native void nativeInit();

    public static void setContext(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPreferenceString(String key, String prefsName) {
        return getPreferenceString(key, "", prefsName);
    }

    public static String getPreferenceString(String key, String defaultValue, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /** A null value removes the key. */
    public static void setPreference(String key, String value, String prefsName) {
        // commit writes synchronously; its boolean result is not checked.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** Returns the file's text, or null when it cannot be read. */
    public static String ReadFile(String path) {
        try {
            File file = new File(path);
            // A missing file has length 0, and the failure then comes from the FileInputStream
            // constructor; an existing empty file returns an empty string.
            byte[] data = new byte[(int) file.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            in.readFully(data);
            in.close();
            return new String(data, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static void WriteFile(String path, String text) {
        try {
            // Creates the file or truncates an existing one; a failure leaves only a stack trace
            // in the log.
            FileOutputStream out = new FileOutputStream(path);
            out.write(text.getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
