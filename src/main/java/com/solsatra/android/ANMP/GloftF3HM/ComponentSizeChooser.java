/*
 * Picks the first EGL config, in EGL's returned order, whose depth and stencil sizes are at least
 * the requested ones and whose red, green, blue and alpha sizes match exactly. The requested sizes
 * go to the base class as an EGL_NONE-terminated attribute list and are also kept in fields for
 * the comparison. A null result makes the base class throw.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class ComponentSizeChooser extends BaseConfigChooser
{
	final GLSurfaceView view2;
	
	 
	/**
	 * A one-slot output buffer reused by every attribute query, so all calls on one instance share
	 * it.
	 */
	private int[] value;
    // Subclasses can adjust these values:
    protected int redSize;
    protected int greenSize;
    protected int blueSize;
    protected int alphaSize;
    protected int depthSize;
    protected int stencilSize;
    
	public ComponentSizeChooser(GLSurfaceView g, int redSize, int greenSize, int blueSize,
            int alphaSize, int depthSize, int stencilSize) {
		super(g, new int[] {
                EGL10.EGL_RED_SIZE, redSize,
                EGL10.EGL_GREEN_SIZE, greenSize,
                EGL10.EGL_BLUE_SIZE, blueSize,
                EGL10.EGL_ALPHA_SIZE, alphaSize,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_STENCIL_SIZE, stencilSize,
                EGL10.EGL_NONE });
		view2 = g;
		value = new int[1];
		this.redSize = redSize;
        this.greenSize = greenSize;
        this.blueSize = blueSize;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }
    


    @Override
    public final EGLConfig chooseMatchingConfig(EGL10 egl, EGLDisplay display,
            EGLConfig[] configs) {
        for (EGLConfig config : configs) {
            int d = findConfigAttrib(egl, display, config,
                    EGL10.EGL_DEPTH_SIZE, 0);
            int s = findConfigAttrib(egl, display, config,
                    EGL10.EGL_STENCIL_SIZE, 0);
            // Depth and stencil are lower bounds, while colour sizes must match exactly. Asking
            // for 5,6,5,0 with depth 16 accepts a 565 config with depth 24 but rejects an 8,8,8
            // one.
            if ((d >= depthSize) && (s >= stencilSize)) {
                int r = findConfigAttrib(egl, display, config,
                        EGL10.EGL_RED_SIZE, 0);
                int g = findConfigAttrib(egl, display, config,
                        EGL10.EGL_GREEN_SIZE, 0);
                int b = findConfigAttrib(egl, display, config,
                        EGL10.EGL_BLUE_SIZE, 0);
                int a = findConfigAttrib(egl, display, config,
                        EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == redSize) && (g == greenSize)
                        && (b == blueSize) && (a == alphaSize)) {
                    return config;
                }
            }
        }
        return null;
    }
    
    private int findConfigAttrib(EGL10 egl, EGLDisplay display,
            EGLConfig config, int attribute, int defaultValue) {

        if (egl.eglGetConfigAttrib(display, config, attribute, value)) {
            return value[0];
        }
        // A failed query returns 0, not defaultValue; every caller here passes 0 as defaultValue
        // anyway.
        return 0;
    }
    
    
}
