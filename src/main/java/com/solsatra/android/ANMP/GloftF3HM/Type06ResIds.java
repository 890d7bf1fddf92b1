package com.solsatra.android.ANMP.GloftF3HM;

/**
 * Type byte 0x06, entries 0 and 1. The values must match the packaged resource table.
 */
public final class Type06ResIds {
    public static final int entry_00 = 0x7f060000;
    public static final int entry_01 = 0x7f060001;
}
