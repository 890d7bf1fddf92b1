/*
 * Creates and destroys EGL contexts for a GLSurfaceView, requesting the client API version held in
 * the view's eglContextClientVersion.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

final class DefaultContextFactory implements EGLContextFactory {
    final GLSurfaceView view;
    private int contextClientVersion;

    private DefaultContextFactory(final GLSurfaceView g) {
    	view = g;
    	/* EGL_CONTEXT_CLIENT_VERSION */
    	 contextClientVersion = 12440;
    }
    
    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    DefaultContextFactory(GLSurfaceView g, byte b) {
		this(g);
	}

	public final EGLContext createContext(
			final EGL10 egl, final EGLDisplay display, final EGLConfig config) {
		final int[] attrib_list = { contextClientVersion,
				view.eglContextClientVersion, EGL10.EGL_NONE };

		// A version of 0 passes a null attribute list and leaves the version to EGL's default. Any
		// other version passes the three-entry list built above, ending in EGL_NONE.
		return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
				(view.eglContextClientVersion != 0) ? attrib_list
						: null);
	}

	public final void destroyContext(final EGL10 egl, final EGLDisplay display,
			final EGLContext context) {
		// A failure is logged with the display and context, then raised as a RuntimeException.
		if (!egl.eglDestroyContext(display, context)) {
			Log.e("GLSurfaceView", "DefaultContextFactory display:" + display
					+ " context: " + context);
			throw new RuntimeException("eglDestroyContext failed: ");
		}
	}
}
