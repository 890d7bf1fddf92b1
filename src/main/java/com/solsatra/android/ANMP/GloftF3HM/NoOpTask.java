package com.solsatra.android.ANMP.GloftF3HM;

/**
 * run() does nothing, so posting this task has no effect.
 */
final class NoOpTask implements Runnable{
   public final void run(){}
}
