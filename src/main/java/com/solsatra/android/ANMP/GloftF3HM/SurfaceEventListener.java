/*
 * Callback contract for surface creation, a size change with width and height, and drawing a
 * frame.
 */
package com.solsatra.android.ANMP.GloftF3HM;

public interface SurfaceEventListener {

	public void onSurfaceCreated();
	public void onSurfaceChanged(int w, int h);
	public void onDrawFrame();
}
