/*
 * Controller key constants, each implicitly public static final int. A class that implements the
 * interface uses them unqualified; buttonX holds 99, the same value as PoweraKeyCodes.BUTTON_X.
 */
package com.solsatra.android.ANMP.GloftF3HM;

// Names follow the Android key codes the constants hold
public interface SmaconKeyCodes {
    /**
     * These hold the same values as ZeusKeyCodes, but this interface has buttonY and no
     * keyN.
     */
    int dpadDown = 20;
    int dpadLeft = 21;
    int dpadRight = 22;
    int dpadUp = 19;

    int keyS = 47;
    int keyW = 51;
    int keyQ = 45;
    int keyD = 32;
    int back = 4;
    int buttonX = 99;
    int dpadCenter = 23;
    int buttonY = 100;
    int buttonSelect = 109;
    int buttonStart = 108;
    int buttonR1 = 103;
    int buttonL1 = 102;
    int buttonR2 = 105;
    int buttonL2 = 104;

}
