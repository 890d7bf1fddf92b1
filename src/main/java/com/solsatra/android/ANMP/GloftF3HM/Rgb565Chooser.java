/*
 * Requests a 5-6-5 colour buffer with no alpha or stencil, and either a 16-bit depth buffer or
 * none.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class Rgb565Chooser extends ComponentSizeChooser {
	final GLSurfaceView view3;
	public Rgb565Chooser(GLSurfaceView g, boolean withDepthBuffer) {
		super(g, 5, 6, 5, 0, withDepthBuffer ? 16 : 0, 0);		
		view3 = g;			
	}
}
