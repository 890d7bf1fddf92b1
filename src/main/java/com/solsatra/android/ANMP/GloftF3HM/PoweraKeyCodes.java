/*
 * Constant interface: a class that implements it uses these names unqualified, with no prefix.
 * Paired shoulder buttons sit next to each other, L1/R1 at 102/103 and L2/R2 at 104/105, so each
 * left button is one below its right one.
 */
package com.solsatra.android.ANMP.GloftF3HM;

/**
 * The DPAD, A, B, C, X, L1, R1, L2, R2, START and SELECT values equal Android's KeyEvent KEYCODE_
 * numbers of the same name. These are compile-time constants inlined into callers, so any change
 * needs every user recompiled.
 */
public interface PoweraKeyCodes {
	public static final int DPAD_UP = 19;
	public static final int DPAD_DOWN = 20;
	public static final int DPAD_LEFT = 21;
	public static final int DPAD_RIGHT = 22;
	public static final int BUTTON_MODE = 128;
	public static final int MOVE_HOME = 122;
	public static final int INSERT = 124;
	public static final int MEDIA_PLAY = 126;
	public static final int BUTTON_X = 99;
	public static final int BUTTON_A = 96;
	public static final int BUTTON_C = 98;
	public static final int BUTTON_B = 97;
	public static final int BUTTON_SELECT = 109;
	public static final int BUTTON_START = 108;
	public static final int BUTTON_R1 = 103;
	public static final int BUTTON_L1 = 102;
	public static final int BUTTON_R2 = 105;
	public static final int BUTTON_L2 = 104;
	/**
	 * TIMEOUT_MS sits among the key codes but is a duration, so it is not a key value to match
	 * against events.
	 */
	public static final int TIMEOUT_MS = 1000;
	
}
