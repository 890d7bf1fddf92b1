package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

class GameGLSurfaceView$ContextFactory
  implements EGLContextFactory
{
  private static int contextClientVersion = 12440;

  @Override
  public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig)
  {
    Log.w(GameGLSurfaceView.TAG, "creating OpenGL ES 2.0 context");

    // Pending errors are drained first, so the check after creation reports only
    // eglCreateContext's own errors.
    GameGLSurfaceView.checkEglError("Before eglCreateContext", egl);

    // Requests client version 2, which matches the ES2 bit the config chooser demands.
    int[] attribList = { contextClientVersion, 2, 12344 };

    EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribList);

    GameGLSurfaceView.checkEglError("After eglCreateContext", egl);
    return context;
  }

  @Override
  public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context)
  {
    egl.eglDestroyContext(display, context);
  }
}
