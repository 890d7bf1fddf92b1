/*
 * Opens GLLiveActivity from the game activity, with the extras that activity reads in its
 * onCreate.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;

import com.solsatra.android.ANMP.GloftF3HM.GLiveHTML.GLLiveActivity;

final class GLLiveLaunchRunnable implements Runnable {
    @Override
    public final void run()
    {
        // Needs Game.instance to be set. Passes the game id and trophies as the "gginame" and
        // "trophies" extras, and the account launchGLLive(user, password) was given.
        Intent intent = new Intent(Game.instance, GLLiveActivity.class);
        intent.putExtra("gginame", "27148");
        // This is the static trophies array GLiveMain holds; GLLiveActivity joins it with commas
        // into its login request.
        intent.putExtra("trophies", GLiveMain.trophies);
        intent.putExtra("username", Game.liveUserName);
        intent.putExtra("password", Game.liveUserPassword);
        Game.instance.startActivity(intent);
    }
}
