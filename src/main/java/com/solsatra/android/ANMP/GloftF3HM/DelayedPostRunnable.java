/*
 * Waits half a second, then posts to the top bar the buttons that fit the current page: a back
 * button away from the home URL, or navigation buttons on it.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class DelayedPostRunnable implements Runnable {
    final GLiveMain.PortalWebViewClient webViewClient;

    DelayedPostRunnable(GLiveMain.PortalWebViewClient client)
    {
        this.webViewClient = client;
    }

    @Override
    public final void run()
    {
        try
        {
            // An interrupted sleep is ignored, and the page check still runs.
            Thread.sleep(500L);
        }
        catch (Exception e)
        {
        }
        // Add the buttons that fit the loaded page, only once each
        if (!GLiveMain.currentUrl.equals(GLiveMain.homeUrl)) {
            if (!GLiveMain.backButtonAdded) {
                // The flag is set before posting, so a later run will not queue the same button
                // again.
                GLiveMain.backButtonAdded = true;
                GLiveMain.topBar.post(new AddBackButtonRunnable(this));
            }
        } else if (!GLiveMain.navButtonsAdded) {
            GLiveMain.navButtonsAdded = true;
            GLiveMain.topBar.post(new AddNavButtonsRunnable(this));
        }
    }
}
