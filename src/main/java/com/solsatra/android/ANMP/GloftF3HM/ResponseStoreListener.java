/*
 * Stores a request's outcome in GLFacebook: the String callback saves the raw response in meData
 * and sets meState to 2, and every other callback sets meState to 4.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class ResponseStoreListener implements com.facebook.android.d
{
	final GLFacebook facebook;
	
	ResponseStoreListener(GLFacebook f)
	{
		facebook = f;
	}
	
	public final void a(com.facebook.android.l error, final Object state)
	{
		facebook.meState = 4;
	}

	public final void a(final Object state)
	{
		Log.w("GLFacebook", "IOException in UploadPhoto");
		facebook.meState = 4;
	}
	
	
	public final void a(final String response, final Object state)
	{
		// meData is assigned before meState changes to 2.
		facebook.meData = response;
		facebook.meState = 2;
	}
	
	public final void b(final Object state)
	{
		facebook.meState = 4;
	}

	public final void c(final Object state)
	{
		facebook.meState = 4;
	}
}
