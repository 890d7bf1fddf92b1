/*
 * An activity with no layout that does its whole job in onCreate and calls finish there. The
 * result it sets is what the activity that started it receives.
 */
package com.solsatra.android.ANMP.GloftF3HM.installer;

import android.app.Activity;
import android.os.Bundle;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;

import java.io.File;

/**
 * Started by Game for result 100 before the game starts. The game data ships with the app, so
 * nothing is downloaded: the data folder (the app's external files folder, else its files folder)
 * is kept as the "SDFolder" preference, and the result is 1 when that folder is there.
 */
public class GameInstaller extends Activity {
    /**
     * Static, so it keeps the last onCreate's answer for the rest of the process; false until
     * onCreate runs.
     */
    public static boolean sbStarted = false;
    public static String mPreferencesName = "GameInstallerPrefs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because the setPreference call below goes through SUtils.
        SUtils.setContext(getApplicationContext());
        File folder = getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        if (folder == null)
            folder = getFilesDir();
        SUtils.setPreference("SDFolder", folder.getAbsolutePath(), mPreferencesName);
        // The result comes from checking that the path is a directory, not from assuming the
        // platform created it.
        sbStarted = folder.isDirectory();
        setResult(sbStarted ? 1 : 0);
        finish();
    }
}
