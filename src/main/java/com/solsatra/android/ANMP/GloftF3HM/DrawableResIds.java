/*
 * Holds 129 Android resource ids that all share package byte 0x7f and type byte 0x02, with entry
 * indexes covering 0x00 through 0x80 without a gap. The values are static final int constants, so
 * the Java compiler copies them into every class that reads them, and a changed value reaches such
 * a class only after it is recompiled too. Each value has to match the id the packaged resource
 * table gives that entry, or a lookup through Resources returns a different resource or throws
 * Resources.NotFoundException.
 */
package com.solsatra.android.ANMP.GloftF3HM;

public final class DrawableResIds {
    /**
     * Declaration order is not numeric order: this run covers 0x1a to 0x33 and the lower entries
     * 0x00 to 0x19 sit further down, so finding the highest index means scanning the whole class
     * rather than reading the last line.
     */
    public static final int drawable_1a = 0x7f02001a;
    public static final int drawable_1b = 0x7f02001b;
    public static final int drawable_1c = 0x7f02001c;
    public static final int drawable_1d = 0x7f02001d;
    public static final int drawable_1e = 0x7f02001e;
    public static final int drawable_1f = 0x7f02001f;
    public static final int drawable_20 = 0x7f020020;
    public static final int drawable_21 = 0x7f020021;
    public static final int drawable_22 = 0x7f020022;
    public static final int drawable_23 = 0x7f020023;
    public static final int drawable_24 = 0x7f020024;
    public static final int drawable_25 = 0x7f020025;
    public static final int drawable_26 = 0x7f020026;
    public static final int drawable_27 = 0x7f020027;
    public static final int drawable_28 = 0x7f020028;
    public static final int drawable_29 = 0x7f020029;
    public static final int drawable_2a = 0x7f02002a;
    public static final int drawable_2b = 0x7f02002b;
    public static final int drawable_2c = 0x7f02002c;
    public static final int drawable_2d = 0x7f02002d;
    public static final int drawable_2e = 0x7f02002e;
    public static final int drawable_2f = 0x7f02002f;
    public static final int drawable_30 = 0x7f020030;
    public static final int drawable_31 = 0x7f020031;
    public static final int drawable_32 = 0x7f020032;
    public static final int drawable_33 = 0x7f020033;
    /**
     * Entry 0x00 is the lowest id of this type, 0x7f020000; the name suffix always equals the low
     * byte of the value, which gives a quick check when adding or reading a constant: drawable_4e
     * decodes as package 0x7f, type 0x02, entry 0x4e, which is 78 in decimal.
     */
    public static final int drawable_00 = 0x7f020000;
    /**
     * This run of 26 constants covers 0x4e to 0x67 in order, and it joins the earlier run only
     * through the separate run 0x34 to 0x4d below.
     */
    public static final int drawable_4e = 0x7f02004e;
    public static final int drawable_4f = 0x7f02004f;
    public static final int drawable_50 = 0x7f020050;
    public static final int drawable_51 = 0x7f020051;
    public static final int drawable_52 = 0x7f020052;
    public static final int drawable_53 = 0x7f020053;
    public static final int drawable_54 = 0x7f020054;
    public static final int drawable_55 = 0x7f020055;
    public static final int drawable_56 = 0x7f020056;
    public static final int drawable_57 = 0x7f020057;
    public static final int drawable_58 = 0x7f020058;
    public static final int drawable_59 = 0x7f020059;
    public static final int drawable_5a = 0x7f02005a;
    public static final int drawable_5b = 0x7f02005b;
    public static final int drawable_5c = 0x7f02005c;
    public static final int drawable_5d = 0x7f02005d;
    public static final int drawable_5e = 0x7f02005e;
    public static final int drawable_5f = 0x7f02005f;
    public static final int drawable_60 = 0x7f020060;
    public static final int drawable_61 = 0x7f020061;
    public static final int drawable_62 = 0x7f020062;
    public static final int drawable_63 = 0x7f020063;
    public static final int drawable_64 = 0x7f020064;
    public static final int drawable_65 = 0x7f020065;
    public static final int drawable_66 = 0x7f020066;
    public static final int drawable_67 = 0x7f020067;
    /**
     * Entries 0x34 to 0x4d fill the span between the run ending at 0x33 and the one starting at
     * 0x4e, so together they leave no hole from 0x1a to 0x67.
     */
    public static final int drawable_34 = 0x7f020034;
    public static final int drawable_35 = 0x7f020035;
    public static final int drawable_36 = 0x7f020036;
    public static final int drawable_37 = 0x7f020037;
    public static final int drawable_38 = 0x7f020038;
    public static final int drawable_39 = 0x7f020039;
    public static final int drawable_3a = 0x7f02003a;
    public static final int drawable_3b = 0x7f02003b;
    public static final int drawable_3c = 0x7f02003c;
    public static final int drawable_3d = 0x7f02003d;
    public static final int drawable_3e = 0x7f02003e;
    public static final int drawable_3f = 0x7f02003f;
    public static final int drawable_40 = 0x7f020040;
    public static final int drawable_41 = 0x7f020041;
    public static final int drawable_42 = 0x7f020042;
    public static final int drawable_43 = 0x7f020043;
    public static final int drawable_44 = 0x7f020044;
    public static final int drawable_45 = 0x7f020045;
    public static final int drawable_46 = 0x7f020046;
    public static final int drawable_47 = 0x7f020047;
    public static final int drawable_48 = 0x7f020048;
    public static final int drawable_49 = 0x7f020049;
    public static final int drawable_4a = 0x7f02004a;
    public static final int drawable_4b = 0x7f02004b;
    public static final int drawable_4c = 0x7f02004c;
    public static final int drawable_4d = 0x7f02004d;
    /**
     * Entry 0x01 stands alone here, away from 0x00; two names with one value would point at the
     * same resource, and a switch using both as case labels would not compile.
     */
    public static final int drawable_01 = 0x7f020001;
    /**
     * Run 0x68 to 0x80 holds the highest entry of the class, drawable_80 at 0x7f020080, which is
     * entry 128 and so gives the count of 129 once entry 0 is included.
     */
    public static final int drawable_68 = 0x7f020068;
    public static final int drawable_69 = 0x7f020069;
    public static final int drawable_6a = 0x7f02006a;
    public static final int drawable_6b = 0x7f02006b;
    public static final int drawable_6c = 0x7f02006c;
    public static final int drawable_6d = 0x7f02006d;
    public static final int drawable_6e = 0x7f02006e;
    public static final int drawable_6f = 0x7f02006f;
    public static final int drawable_70 = 0x7f020070;
    public static final int drawable_71 = 0x7f020071;
    public static final int drawable_72 = 0x7f020072;
    public static final int drawable_73 = 0x7f020073;
    public static final int drawable_74 = 0x7f020074;
    public static final int drawable_75 = 0x7f020075;
    public static final int drawable_76 = 0x7f020076;
    public static final int drawable_77 = 0x7f020077;
    public static final int drawable_78 = 0x7f020078;
    public static final int drawable_79 = 0x7f020079;
    public static final int drawable_7a = 0x7f02007a;
    public static final int drawable_7b = 0x7f02007b;
    public static final int drawable_7c = 0x7f02007c;
    public static final int drawable_7d = 0x7f02007d;
    public static final int drawable_7e = 0x7f02007e;
    public static final int drawable_7f = 0x7f02007f;
    public static final int drawable_80 = 0x7f020080;
    /**
     * The closing run 0x02 to 0x19 carries the smallest indexes after 0x00 and 0x01; a new
     * drawable id would be 0x7f020081 only if the resource table assigns that next entry.
     */
    public static final int drawable_02 = 0x7f020002;
    public static final int drawable_03 = 0x7f020003;
    public static final int drawable_04 = 0x7f020004;
    public static final int drawable_05 = 0x7f020005;
    public static final int drawable_06 = 0x7f020006;
    public static final int drawable_07 = 0x7f020007;
    public static final int drawable_08 = 0x7f020008;
    public static final int drawable_09 = 0x7f020009;
    public static final int drawable_0a = 0x7f02000a;
    public static final int drawable_0b = 0x7f02000b;
    public static final int drawable_0c = 0x7f02000c;
    public static final int drawable_0d = 0x7f02000d;
    public static final int drawable_0e = 0x7f02000e;
    public static final int drawable_0f = 0x7f02000f;
    public static final int drawable_10 = 0x7f020010;
    public static final int drawable_11 = 0x7f020011;
    public static final int drawable_12 = 0x7f020012;
    public static final int drawable_13 = 0x7f020013;
    public static final int drawable_14 = 0x7f020014;
    public static final int drawable_15 = 0x7f020015;
    public static final int drawable_16 = 0x7f020016;
    public static final int drawable_17 = 0x7f020017;
    public static final int drawable_18 = 0x7f020018;
    public static final int drawable_19 = 0x7f020019;
}
