/*
 * Holds eighteen Android resource ids under package byte 0x7f and type byte 0x01, whose entries
 * run without gaps from 0x00 to 0x11 even though the declaration order is shuffled.
 */
package com.solsatra.android.ANMP.GloftF3HM;

public final class AttrResIds {
    /**
     * Each name's hex suffix equals the low bits of its value, so attr_0c is 0x7f01000c, entry 12.
     */
    public static final int attr_0c = 0x7f01000c;
    public static final int attr_06 = 0x7f010006;
    public static final int attr_04 = 0x7f010004;
    public static final int attr_01 = 0x7f010001;
    public static final int attr_0d = 0x7f01000d;
    public static final int attr_11 = 0x7f010011;
    public static final int attr_0e = 0x7f01000e;
    public static final int attr_0f = 0x7f01000f;
    public static final int attr_07 = 0x7f010007;
    public static final int attr_10 = 0x7f010010;
    public static final int attr_08 = 0x7f010008;
    public static final int attr_09 = 0x7f010009;
    public static final int attr_0a = 0x7f01000a;
    public static final int attr_00 = 0x7f010000;
    public static final int attr_0b = 0x7f01000b;
    public static final int attr_02 = 0x7f010002;
    public static final int attr_05 = 0x7f010005;
    public static final int attr_03 = 0x7f010003;
}
