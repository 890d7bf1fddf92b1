/*
 * Holds six Android resource ids sharing package byte 0x7f and type byte 0x04, with entry indexes
 * 0x00 to 0x05.
 */
package com.solsatra.android.ANMP.GloftF3HM;

public final class AnimResIds {
    public static final int anim_00 = 0x7f040000;
    public static final int anim_01 = 0x7f040001;
    public static final int anim_02 = 0x7f040002;
    public static final int anim_03 = 0x7f040003;
    public static final int anim_04 = 0x7f040004;
    public static final int anim_05 = 0x7f040005;
}
