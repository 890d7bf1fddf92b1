package com.solsatra.android.ANMP.GloftF3HM;

/**
 * Marks the pad input classes: GameController, Thumbstick and ComboKeyCode.
 */
public interface GameInputListener {
}
