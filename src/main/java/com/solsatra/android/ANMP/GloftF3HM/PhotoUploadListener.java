/*
 * Logs each callback of a photo upload request under the tag GLFacebook and changes no state. The
 * four error callbacks log warnings, and the String callback logs the raw response at info level.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class PhotoUploadListener implements com.facebook.android.d
{
	final GLFacebook facebook;
	
	PhotoUploadListener(GLFacebook f)
	{
		facebook = f;
	}
	
	public final void a(com.facebook.android.l error, final Object state)
	{
		Log.w("GLFacebook", "FacebookError in UploadPhoto:" + error.toString());
	}
	
	
	
	public final void a(final Object state)
	{
		Log.w("GLFacebook", "IOException in UploadPhoto");
	}
	
	
	
	public final void a(final String response, final Object state)
	{
		Log.i("GLFacebook", "Finished uploading photo.");
		Log.i("GLFacebook", "Response = " + response);
	}
	
	
	
	public final void b(final Object state)
	{
		Log.w("GLFacebook", "FileNotFoundException in UploadPhoto");
	}
	
	
	
	public final void c(final Object state)
	{
		Log.w("GLFacebook", "MalformedURLException in UploadPhoto");
	}

}
