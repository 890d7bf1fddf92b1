/*
 * Base for EGL config selection: the constructor fixes the attribute list, chooseConfig asks EGL
 * for every matching config, and a subclass's chooseMatchingConfig picks one of them. When the
 * view's eglContextClientVersion is 2, the list is extended so only configs renderable with OpenGL
 * ES 2 match.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

abstract class BaseConfigChooser implements EGLConfigChooser
{
	final GLSurfaceView view;
	
	

	protected int[] configSpec;

	public BaseConfigChooser(GLSurfaceView g, int[] configSpec) {
		view = g;
		// configSpec must end with EGL_NONE, because its last slot is overwritten. A 13-entry spec
		// becomes 15 entries: the first 12 are copied, then EGL_RENDERABLE_TYPE goes at 12, 4 at
		// 13 and EGL_NONE at 14.
		if (view.eglContextClientVersion == 2) {
			final int len = configSpec.length;
			final int[] configSpecVersion2 = new int[len + 2];
			System.arraycopy(configSpec, 0, configSpecVersion2, 0, len - 1);
			configSpecVersion2[len - 1] = EGL10.EGL_RENDERABLE_TYPE;
			/* EGL_OPENGL_ES2_BIT */
			configSpecVersion2[len] = 4;
			configSpecVersion2[len + 1] = EGL10.EGL_NONE;
			this.configSpec = configSpecVersion2;
		} else {
			this.configSpec = configSpec;
		}
	}

	
	
	abstract EGLConfig chooseMatchingConfig(final EGL10 egl, final EGLDisplay display,
			final EGLConfig[] configs);



	/**
	 * Builds the same ES 2 suffix as the constructor for any list, and returns the input array
	 * itself when the version is not 2.
	 */
	private int[] appendDefaultAttribs(final int[] orgAttribs) {
		int[] result = orgAttribs;
		if (view.eglContextClientVersion == 2) {
			final int len = result.length;
			final int[] newAttribs = new int[len + 2];

			System.arraycopy(result, 0, newAttribs, 0, len - 1);
			newAttribs[len - 1] = EGL10.EGL_RENDERABLE_TYPE;
			newAttribs[len] = 4;
			newAttribs[len + 1] = EGL10.EGL_NONE;
			result = newAttribs;
		}
		return result;
	}
	
	public final EGLConfig chooseConfig(final EGL10 egl, final EGLDisplay display) {
		final int[] num_config = new int[1];
		// The first pass, with a null array, only counts matches into num_config, so the second
		// pass can size the array exactly.
		if (!egl.eglChooseConfig(display, configSpec, null, 0, num_config)) {
			throw new IllegalArgumentException("eglChooseConfig failed");
		}

		final int numConfigs = num_config[0];

		if (numConfigs <= 0) {
			throw new IllegalArgumentException("No configs match configSpec");
		}

		final EGLConfig[] configs = new EGLConfig[numConfigs];
		if (!egl.eglChooseConfig(display, this.configSpec, configs, numConfigs,
				num_config)) {
			throw new IllegalArgumentException("eglChooseConfig#2 failed");
		}
		// Any EGL failure, zero matches or a null from the subclass throws
		// IllegalArgumentException; null is never returned.
		final EGLConfig config = chooseMatchingConfig(egl, display, configs);
		if (config == null) {
			throw new IllegalArgumentException("No config chosen");
		}
		return config;
	}


}
