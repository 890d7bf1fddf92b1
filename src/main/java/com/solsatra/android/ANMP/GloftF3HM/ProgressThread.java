/*
 * Polling thread. The loader sets the counts from another thread through setTotalCount and
 * setLoadedCount, and run copies them into messages that ProgressUpdateHandler turns into dialog
 * text. The fields are volatile so this thread sees those writes. setState(0) ends the loop, which
 * checks the state only after each sleep and send.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Handler;
import android.os.Message;

/**
 * Reports the GL Live friend loading to the progress dialog: while its state is 1 it sends the
 * handler the loaded count (arg1) and the total (arg2) every 100 ms, once the total is known.
 */
final class ProgressThread extends Thread {
    private final Handler handler;
    private volatile int state = 1;
    private volatile int totalCount;
    private volatile int loadedCount;

    ProgressThread(Game game, Handler progressHandler) {
        handler = progressHandler;
    }

    @Override
    public void run() {
        while (state == 1) {
            // An interrupt only cuts the sleep short; the loop keeps running until state leaves 1.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            // While the total is still unknown (0), no message is sent at all.
            if (totalCount > 0) {
                Message msg = handler.obtainMessage();
                msg.arg1 = loadedCount;
                msg.arg2 = totalCount;
                handler.sendMessage(msg);
            }
        }
    }

    void setState(int value) {
        state = value;
    }

    void setTotalCount(int value) {
        totalCount = value;
    }

    void setLoadedCount(int value) {
        loadedCount = value;
    }

    int getTotalCount() {
        return totalCount;
    }

    int getLoadedCount() {
        return loadedCount;
    }
}
