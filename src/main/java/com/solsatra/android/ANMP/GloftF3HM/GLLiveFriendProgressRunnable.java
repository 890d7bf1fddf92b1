/*
 * Carries two counts to the UI thread, where it shows the progress dialog, marks the GL Live list
 * ready and passes the counts to Game.progressThread. It must run on the UI thread, since it calls
 * Activity.showDialog.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class GLLiveFriendProgressRunnable implements Runnable {
    final int totalCount;
    final int loadedCount;

    GLLiveFriendProgressRunnable(int total, int loaded)
    {
        this.totalCount = total;
        this.loadedCount = loaded;
    }

    @Override
    public final void run()
    {
        // Shows the dialog and stores the counts the dismiss listener compares to decide whether to
        // abort loading.
        Game.instance.showDialog(Game.DIALOG_PROGRESS);
        Game.glLiveListReady = true;
        Game.progressThread.setTotalCount(this.totalCount);
        Game.progressThread.setLoadedCount(this.loadedCount);
    }
}
