package com.solsatra.android.ANMP.GloftF3HM;

final class GLLiveFriendProgressRunnable implements Runnable {
    final int progress;
    final int maxProgress;

    GLLiveFriendProgressRunnable(int progressVal, int maxProgressVal)
    {
        this.progress = progressVal;
        this.maxProgress = maxProgressVal;
    }

    @Override
    public final void run()
    {
        // Shows dialog 0 and stores the counts the dismiss listener compares to decide whether to
        // abort loading.
        Game.instance.showDialog(0);
        Game.glLiveListReady = true;
        Game.progressThread.setTotalCount(this.progress);
        Game.progressThread.setLoadedCount(this.maxProgress);
    }
}
