/*
 * Holds 72 Android resource ids under package byte 0x7f and type byte 0x0c, whose entry indexes
 * cover 0x00 to 0x47 with each value used once and no gap. Declaration order is scattered across
 * that range, so the position of a line says nothing about its value; the name suffix always
 * matches the low byte instead.
 */
package com.solsatra.android.ANMP.GloftF3HM;

public final class MenuResIds {
    /**
     * menu_10 decodes as type 0x0c, entry 0x10, which is 16; any constant reads the same way from
     * its last two hex digits.
     */
    public static final int menu_10 = 0x7f0c0010;
    public static final int menu_14 = 0x7f0c0014;
    public static final int menu_16 = 0x7f0c0016;
    public static final int menu_17 = 0x7f0c0017;
    public static final int menu_15 = 0x7f0c0015;
    public static final int menu_00 = 0x7f0c0000;
    public static final int menu_06 = 0x7f0c0006;
    public static final int menu_03 = 0x7f0c0003;
    public static final int menu_04 = 0x7f0c0004;
    public static final int menu_05 = 0x7f0c0005;
    public static final int menu_02 = 0x7f0c0002;
    public static final int menu_01 = 0x7f0c0001;
    /**
     * From here the 0x20 to 0x3b block is interleaved, for example 0x31 right after 0x24 and
     * before 0x1e, so an added line should be checked against every existing value rather than its
     * neighbours.
     */
    public static final int menu_20 = 0x7f0c0020;
    public static final int menu_27 = 0x7f0c0027;
    public static final int menu_28 = 0x7f0c0028;
    public static final int menu_29 = 0x7f0c0029;
    public static final int menu_24 = 0x7f0c0024;
    public static final int menu_31 = 0x7f0c0031;
    public static final int menu_1e = 0x7f0c001e;
    public static final int menu_26 = 0x7f0c0026;
    public static final int menu_1c = 0x7f0c001c;
    public static final int menu_1b = 0x7f0c001b;
    public static final int menu_1f = 0x7f0c001f;
    public static final int menu_1d = 0x7f0c001d;
    public static final int menu_1a = 0x7f0c001a;
    public static final int menu_33 = 0x7f0c0033;
    public static final int menu_43 = 0x7f0c0043;
    public static final int menu_34 = 0x7f0c0034;
    public static final int menu_32 = 0x7f0c0032;
    public static final int menu_35 = 0x7f0c0035;
    public static final int menu_37 = 0x7f0c0037;
    public static final int menu_36 = 0x7f0c0036;
    public static final int menu_38 = 0x7f0c0038;
    public static final int menu_2a = 0x7f0c002a;
    public static final int menu_22 = 0x7f0c0022;
    public static final int menu_21 = 0x7f0c0021;
    public static final int menu_25 = 0x7f0c0025;
    public static final int menu_2e = 0x7f0c002e;
    public static final int menu_2c = 0x7f0c002c;
    public static final int menu_2d = 0x7f0c002d;
    public static final int menu_23 = 0x7f0c0023;
    public static final int menu_30 = 0x7f0c0030;
    public static final int menu_2f = 0x7f0c002f;
    public static final int menu_39 = 0x7f0c0039;
    public static final int menu_3a = 0x7f0c003a;
    public static final int menu_2b = 0x7f0c002b;
    public static final int menu_3b = 0x7f0c003b;
    public static final int menu_41 = 0x7f0c0041;
    public static final int menu_3e = 0x7f0c003e;
    public static final int menu_3f = 0x7f0c003f;
    public static final int menu_40 = 0x7f0c0040;
    /**
     * menu_47, 0x7f0c0047, is entry 71, the top of the range; with entry 0 that gives the 72
     * constants of the class.
     */
    public static final int menu_44 = 0x7f0c0044;
    public static final int menu_42 = 0x7f0c0042;
    public static final int menu_47 = 0x7f0c0047;
    public static final int menu_46 = 0x7f0c0046;
    public static final int menu_45 = 0x7f0c0045;
    public static final int menu_3d = 0x7f0c003d;
    public static final int menu_3c = 0x7f0c003c;
    /**
     * The 0x07 to 0x19 entries close the class out of order, which is why it does not end on its
     * highest value.
     */
    public static final int menu_07 = 0x7f0c0007;
    public static final int menu_0d = 0x7f0c000d;
    public static final int menu_0a = 0x7f0c000a;
    public static final int menu_0b = 0x7f0c000b;
    public static final int menu_0c = 0x7f0c000c;
    public static final int menu_09 = 0x7f0c0009;
    public static final int menu_08 = 0x7f0c0008;
    public static final int menu_19 = 0x7f0c0019;
    public static final int menu_18 = 0x7f0c0018;
    public static final int menu_0e = 0x7f0c000e;
    public static final int menu_0f = 0x7f0c000f;
    public static final int menu_11 = 0x7f0c0011;
    public static final int menu_12 = 0x7f0c0012;
    public static final int menu_13 = 0x7f0c0013;
}
