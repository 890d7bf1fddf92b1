package com.solsatra.android.ANMP.GloftF3HM;

import javax.microedition.khronos.opengles.GL;

public interface GLProvider {
	/**
	 * Implementations return the GL interface for the current rendering context.
	 */
	public GL getGL();
}
