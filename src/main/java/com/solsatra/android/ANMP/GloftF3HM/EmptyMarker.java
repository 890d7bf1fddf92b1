/*
 * Declares a final class with no fields or behaviour, only a package-private constructor.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class EmptyMarker
{
	EmptyMarker()
	{
	}
}
