package com.solsatra.android.ANMP.GloftF3HM;

import android.widget.RelativeLayout;

final class AddBackButtonRunnable implements Runnable {
    final DelayedPostRunnable parent;

    AddBackButtonRunnable(DelayedPostRunnable delayedPostRunnable)
    {
        this.parent = delayedPostRunnable;
    }

    @Override
    public final void run()
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(GLiveMain.scaleX * 45.0F), (int)(GLiveMain.scaleY * 40.0F));
        // Rules 15 and 11 are CENTER_VERTICAL and ALIGN_PARENT_RIGHT, so the back button sits
        // vertically centred at the right edge.
        params.addRule(15);
        params.addRule(11);
        GLiveMain.topBar.addView(GLiveMain.backButton, params);
    }
}
