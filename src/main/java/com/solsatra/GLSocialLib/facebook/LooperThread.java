/*
 * Runs an Android message loop on its own thread and publishes a Handler bound to that loop in the
 * static field handler, so other code can post work onto this thread. Any Throwable that escapes
 * the loop ends the thread after an error log.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class LooperThread extends Thread
{
  public void run()
  {
    try
    {
      Log.d("FacebookAndroidGLSocialLib", "FacebookAndroidGLSocialLibThread Looper.prepare()");
      // prepare must come before new Handler(), because a Handler built without arguments binds to
      // the calling thread's Looper and throws if that thread has none.
      Looper.prepare();
      Log.d("FacebookAndroidGLSocialLib", "FacebookAndroidGLSocialLibThread m_handler = new Handler()");
      handler = new Handler();
      Log.d("FacebookAndroidGLSocialLib", "FacebookAndroidGLSocialLibThread Looper.loop();");
      // loop blocks until the looper is quit, so "end loop" is logged only after that.
      Looper.loop();
      Log.d("FacebookAndroidGLSocialLib", "FacebookAndroidGLSocialLibThread end loop");
      return;
    }
    catch (Throwable e)
    {
      Log.e("FacebookAndroidGLSocialLib", "FacebookAndroidGLSocialLibThread halted due to an error", e);
    }
  }

  /**
   * Stays null until run has passed the Handler construction, so posting before then finds no
   * handler.
   */
  public static Handler handler;
}
