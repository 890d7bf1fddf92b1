package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;

import com.solsatra.android.ANMP.GloftF3HM.GLiveHTML.GLLiveActivity;

final class GLLiveLaunchRunnable implements Runnable {
    @Override
    public final void run()
    {
        // Needs Game.instance to be set. Passes the game id and trophies as the "gginame" and
        // "trophies" extras, and the account launchGLLive(user, password) was given.
        Intent Iintent = new Intent(Game.instance, GLLiveActivity.class);
        Iintent.putExtra("gginame", "27148");
        Iintent.putExtra("trophies", GLiveMain.trophies);
        Iintent.putExtra("username", Game.liveUserName);
        Iintent.putExtra("password", Game.liveUserPassword);
        Game.instance.startActivity(Iintent);
    }
}
