/*
 * Holds Android KeyEvent key code values under the names the game uses for input. Each value is
 * one of KeyEvent's codes, so it can be compared directly with KeyEvent.getKeyCode(). dpadUp 19 is
 * KEYCODE_DPAD_UP and back 4 is KEYCODE_BACK.
 */
package com.solsatra.android.ANMP.GloftF3HM;

// Names follow the Android key codes the constants hold
public interface ZeusKeyCodes {
    /**
     * These hold the same values as SmaconKeyCodes, plus keyN (42) and without buttonY. A change to a
     * shared code may need to be made in both.
     */
    public final static int dpadUp = 19;
    public final static int dpadDown = 20;
    public final static int dpadLeft = 21;
    public final static int dpadRight = 22;
    /**
     * Letter keys: KEYCODE_S is 47, KEYCODE_W 51, KEYCODE_Q 45, KEYCODE_D 32 and KEYCODE_N 42.
     */
    public final static int keyS = 47;
   public final static int keyW = 51;
   public final static int keyQ = 45;
   public final static int keyD = 32;
   public final static int keyN = 42;
   public final static int dpadCenter = 23;
   /**
    * Gamepad buttons follow KeyEvent's KEYCODE_BUTTON_* values, from L1 at 102 to SELECT at 109.
    */
   public final static int buttonX = 99;
   public final static int back = 4;
   public final static int buttonSelect = 109;
   public final static int buttonStart = 108;
   public final static int buttonR1 = 103;
   public final static int buttonL1 = 102;
   public final static int buttonR2 = 105;
   public final static int buttonL2 = 104;

}
