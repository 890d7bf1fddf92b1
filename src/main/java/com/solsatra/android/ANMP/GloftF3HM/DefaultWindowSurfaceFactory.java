/*
 * Creates and destroys EGL window surfaces with no extra attributes; the byte constructor ignores
 * its argument and forwards to the private no-argument one.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

final class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {
	private DefaultWindowSurfaceFactory() {

	}
	
	DefaultWindowSurfaceFactory(byte b) {
		this();
	}
	
	public final EGLSurface createWindowSurface(final EGL10 egl,
			final EGLDisplay display, final EGLConfig config,
			final Object nativeWindow){
		// The null attribute list leaves every window-surface attribute at its EGL default.
		return egl.eglCreateWindowSurface(display, config, nativeWindow, null);
	}

	public final void destroySurface(final EGL10 egl, final EGLDisplay display,
			final EGLSurface surface) {
		egl.eglDestroySurface(display, surface);
	}

}
