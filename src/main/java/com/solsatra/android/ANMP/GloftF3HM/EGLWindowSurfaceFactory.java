/*
 * Contract for making and releasing EGL window surfaces. nativeWindow is typed Object, and
 * DefaultWindowSurfaceFactory passes it to EGL unchanged.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public interface EGLWindowSurfaceFactory {
     
    EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config,
                                   Object nativeWindow);

    void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface);
}
