/*
 * Adds GLiveMain's home and refresh buttons to GLiveMain.topBar, sized by GLiveMain's scale
 * factors. It changes views, so it must run on the UI thread.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.widget.RelativeLayout;

final class AddNavButtonsRunnable implements Runnable {
    final DelayedPostRunnable parent;

    AddNavButtonsRunnable(DelayedPostRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        // The casts truncate: scales of 2 give 244 by 90 pixels, and 1.5 gives 183 by 67.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(GLiveMain.scaleX * 122.0F), (int)(GLiveMain.scaleY * 45.0F));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Both buttons share one params object. Each is vertically centred at the right edge at
        // 122 by 45 scaled units.
        GLiveMain.topBar.addView(GLiveMain.homeButton, params);
        // addView throws if a button already has a parent, so this must run only once per button.
        GLiveMain.topBar.addView(GLiveMain.refreshButton, params);
    }
}
