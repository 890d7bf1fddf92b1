/*
 * Holds seventeen Android resource ids under type byte 0x08, with entries 0x00 to 0x10 and no
 * gaps, declared out of numeric order.
 */
package com.solsatra.android.ANMP.GloftF3HM;

public final class IdResIds {
    /**
     * Names mirror the low byte, so id_0c is 0x7f08000c, entry 12, and id_10 is entry 16, the
     * highest.
     */
    public static final int id_0c = 0x7f08000c;
    public static final int id_10 = 0x7f080010;
    public static final int id_0e = 0x7f08000e;
    public static final int id_0d = 0x7f08000d;
    public static final int id_0f = 0x7f08000f;
    public static final int id_02 = 0x7f080002;
    public static final int id_03 = 0x7f080003;
    public static final int id_04 = 0x7f080004;
    public static final int id_01 = 0x7f080001;
    public static final int id_0b = 0x7f08000b;
    public static final int id_09 = 0x7f080009;
    public static final int id_06 = 0x7f080006;
    public static final int id_05 = 0x7f080005;
    public static final int id_07 = 0x7f080007;
    public static final int id_08 = 0x7f080008;
    public static final int id_00 = 0x7f080000;
    public static final int id_0a = 0x7f08000a;
}
