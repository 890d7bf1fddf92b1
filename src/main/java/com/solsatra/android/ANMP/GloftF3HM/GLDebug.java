/*
 * Wraps android.util.Log at debug, warning, error and info level. Because ENABLED is a false
 * constant, every method returns before logging; setting it to true sends each call to Log at the
 * matching level with the given tag.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

public class GLDebug
{	
	public static final boolean ENABLED = false;
	
	public static void D(String TAG, String logOut)
	{
		if( !ENABLED )
			return;
		
		Log.d(TAG, logOut);
	}

	public static void W(String TAG, String logOut)
	{
		if( !ENABLED )
			return;
		
		Log.w(TAG, logOut);
	}
	
	public static void E(String TAG, String logOut)
	{
		if( !ENABLED )
			return;
		
		Log.e(TAG, logOut);
	}
	
	public static void I(String TAG, String logOut)
	{
		if( !ENABLED )
			return;
		
		Log.i(TAG, logOut);
	}
}
