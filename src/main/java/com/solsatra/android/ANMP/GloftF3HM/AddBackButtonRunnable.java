/*
 * Adds GLiveMain's shared back button to GLiveMain.topBar, sized from 45 by 40 units scaled by
 * GLiveMain.scaleX and scaleY. It changes views, so it must run on the UI thread.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.widget.RelativeLayout;

final class AddBackButtonRunnable implements Runnable {
    final DelayedPostRunnable parent;

    AddBackButtonRunnable(DelayedPostRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        // The casts truncate: scales of 1.5 give 67 by 60 pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(GLiveMain.scaleX * 45.0F), (int)(GLiveMain.scaleY * 40.0F));
        // The back button sits vertically centred at the right edge.
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        GLiveMain.topBar.addView(GLiveMain.backButton, params);
    }
}
