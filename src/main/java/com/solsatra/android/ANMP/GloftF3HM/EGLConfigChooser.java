/*
 * Contract for picking one EGLConfig for a display; BaseConfigChooser implements it with a
 * two-pass query.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public interface EGLConfigChooser {
   
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);

   
}
