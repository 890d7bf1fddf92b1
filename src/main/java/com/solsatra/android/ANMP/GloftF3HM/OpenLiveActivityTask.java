package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;

import com.solsatra.android.ANMP.GloftF3HM.GLiveHTML.GLLiveActivity;

final class OpenLiveActivityTask implements Runnable {
    @Override
    public final void run()
    {
        // Needs Game.instance to be set. Passes ggiName and trophies as the "gginame" and
        // "trophies" extras.
        Intent Iintent = new Intent(Game.instance, GLLiveActivity.class);
        Iintent.putExtra("gginame", Game.ggiName);
        Iintent.putExtra("trophies", Game.trophies);
        Game.instance.startActivity(Iintent);
    }
}
