/*
 * Holds four Android resource ids under type byte 0x05, entries 0x00 to 0x03, declared
 * alphabetically.
 */
package com.solsatra.android.ANMP.GloftF3HM;

public final class ColorResIds 
{
	public static final int ad_link_text = 0x7f050002;
	public static final int ad_text = 0x7f050001;
	public static final int ad_tile = 0x7f050000;
	public static final int ad_url_text = 0x7f050003;

}
