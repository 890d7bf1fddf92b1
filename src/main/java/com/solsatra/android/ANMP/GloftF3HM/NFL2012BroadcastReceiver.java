/*
 * Keeps one shutdown stamp per cycle, and the file's existence is the only state. onReceive writes
 * the file only when none exists. getPassedTime reads it back and computes the clock time that has
 * passed. deleteSaveFile clears it so the next shutdown is recorded again. Calls are therefore
 * expected in the order shutdown, read, delete.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;

import java.io.File;

/**
 * Registered by Game for the device shutdown. The time since boot restarts at every boot, so at
 * the first shutdown after the engine last cleared it, the save file keeps the time since boot and
 * the clock time of that shutdown ("elapsed millis" + " " + "clock millis").
 */
public class NFL2012BroadcastReceiver extends BroadcastReceiver {
    /** Time since boot at the first shutdown, read from the save file by getPassedTime(). */
    public static long firstShutdownElapsed = 0;

    /**
     * The path is rebuilt on every call from Game.sdFolderPath, so it follows that field if it
     * changes.
     */
    static String saveFile() {
        return Game.sdFolderPath + "/shutdown.dat";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An existing file is kept, so later shutdowns never overwrite the first stamp.
        if (SUtils.ReadFile(saveFile()) == null)
            SUtils.WriteFile(saveFile(), SystemClock.elapsedRealtime() + " " + System.currentTimeMillis());
    }

    /** Milliseconds passed since the first shutdown, 0 when there was none. */
    public static long getPassedTime() {
        String saved = SUtils.ReadFile(saveFile());
        if (saved == null)
            return 0;
        // Content that is not two space-separated numbers makes the index or parseLong throw, and
        // nothing here catches it.
        String[] values = saved.split(" ");
        firstShutdownElapsed = Long.parseLong(values[0]);
        // Example: saved "5000 1000000" read at clock 1600000 sets firstShutdownElapsed to 5000
        // and returns 600000.
        return System.currentTimeMillis() - Long.parseLong(values[1]);
    }

    public static void deleteSaveFile() {
        new File(saveFile()).delete();
    }
}
