/*
 * Maps raw orientation readings to two landscape codes. It pushes a change to Game only when the
 * code differs from game.lastOrientation, so repeated readings within one band cost nothing.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * The activity stays in landscape. When reorientation is enabled, turning the device to the other
 * landscape side tells native code (0 landscape, 1 reverse landscape) and inverts the
 * accelerometer.
 */
final class OrientationListener extends OrientationEventListener {
	final Game game;

	OrientationListener(Game owner, Context context) {
		super(context);
		game = owner;
	}

	@Override
	public final void onOrientationChanged(int degrees) {
		if (!Game.reorientationEnabled)
			return;
		// Readings near portrait, readings exactly on a band edge, and ORIENTATION_UNKNOWN (-1)
		// return early and keep the last orientation; for example 300 gives 0, 100 gives 1, and
		// 180 returns.
		int orientation;
		// Degrees of clockwise device rotation: about 270 is landscape, about 90 its reverse.
		if (degrees > 225 && degrees < 315)
			orientation = 0;
		else if (degrees > 45 && degrees < 135)
			orientation = 1;
		else
			return;
		// Example: readings of 300 and then 280 both give 0, so only the first reaches native
		// code.
		if (orientation != game.lastOrientation) {
			game.lastOrientation = orientation;
			Game.accelerometerInverted = orientation == 1;
			Game.nativeSetOrientation(orientation);
		}
	}
}
