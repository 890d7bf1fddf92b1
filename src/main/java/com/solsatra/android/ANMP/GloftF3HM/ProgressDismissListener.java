/*
 * Runs when the friend-loading progress dialog closes and shares Game.progressThread with
 * ProgressUpdateHandler. A loaded count below the total means the dialog closed early, so
 * reporting stops, sound resumes and native loading is aborted.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;
import android.util.Log;

final class ProgressDismissListener implements DialogInterface.OnDismissListener {
    final Game game;

    ProgressDismissListener(Game activity) {
        game = activity;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Dismissed before all friends were loaded: abort the loading
        if (Game.progressThread.getLoadedCount() < Game.progressThread.getTotalCount()) {
            // Setting state to 0 ends the thread's loop after its current sleep, so reports stop
            // reaching the closed dialog.
            Game.progressThread.setState(0);
            Game.nativeResumeSound();
            Game.nativeAbortGLFriendLoading();
        }
        // Runs on every dismissal, complete or not: the loading view is hidden and the shown flag
        // cleared.
        Log.d("Game.java", "in funtion onCreateDialog : Call HideLoadingView()");
        Game.HideLoadingView();
        Game.glLiveListReady = false;
    }
}
