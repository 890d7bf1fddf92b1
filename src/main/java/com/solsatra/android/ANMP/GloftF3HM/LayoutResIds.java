/*
 * Holds 33 Android resource ids under package byte 0x7f and type byte 0x03, with entries 0x00 to
 * 0x20 and no gaps. As compile-time constants they are copied into callers when those are
 * compiled, so a changed value needs the callers rebuilt as well.
 */
package com.solsatra.android.ANMP.GloftF3HM;

public final class LayoutResIds {
    /**
     * The highest entries, 0x1a to 0x20, come first; layout_20 is 0x7f030020, entry 32.
     */
    public static final int layout_1a = 0x7f03001a;
    public static final int layout_1b = 0x7f03001b;
    public static final int layout_1c = 0x7f03001c;
    public static final int layout_1d = 0x7f03001d;
    public static final int layout_1e = 0x7f03001e;
    public static final int layout_1f = 0x7f03001f;
    public static final int layout_20 = 0x7f030020;
    /**
     * Entries 0x00 to 0x19 follow in ascending order, so layout_19 closes the class at entry 25
     * rather than at the maximum.
     */
    public static final int layout_00 = 0x7f030000;
    public static final int layout_01 = 0x7f030001;
    public static final int layout_02 = 0x7f030002;
    public static final int layout_03 = 0x7f030003;
    public static final int layout_04 = 0x7f030004;
    public static final int layout_05 = 0x7f030005;
    public static final int layout_06 = 0x7f030006;
    public static final int layout_07 = 0x7f030007;
    public static final int layout_08 = 0x7f030008;
    public static final int layout_09 = 0x7f030009;
    public static final int layout_0a = 0x7f03000a;
    public static final int layout_0b = 0x7f03000b;
    public static final int layout_0c = 0x7f03000c;
    public static final int layout_0d = 0x7f03000d;
    public static final int layout_0e = 0x7f03000e;
    public static final int layout_0f = 0x7f03000f;
    public static final int layout_10 = 0x7f030010;
    public static final int layout_11 = 0x7f030011;
    public static final int layout_12 = 0x7f030012;
    public static final int layout_13 = 0x7f030013;
    public static final int layout_14 = 0x7f030014;
    public static final int layout_15 = 0x7f030015;
    public static final int layout_16 = 0x7f030016;
    public static final int layout_17 = 0x7f030017;
    public static final int layout_18 = 0x7f030018;
    public static final int layout_19 = 0x7f030019;
}
