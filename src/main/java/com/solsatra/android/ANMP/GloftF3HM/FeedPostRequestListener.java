/*
 * Maps the five callbacks of a request listener onto the two native dialog signals. The overload
 * taking a response string logs the full response and calls Game.nativeOnFBDialogDidComplete. The
 * other four each log a warning naming their case and call Game.nativeOnFBDialogDidFail. The state
 * object passed to every callback, and the stored GLFacebook, are never read.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

/**
 * Every outcome closes the native dialog. Completion happens only when a response string arrives,
 * and each of the four error callbacks reports failure.
 */
final class FeedPostRequestListener implements com.facebook.android.d
{
	final GLFacebook facebook;
	
	FeedPostRequestListener(GLFacebook f)
	{
		facebook = f;
	}
	
	public final void a(com.facebook.android.l error, final Object state)
	{
		Log.w("GLFacebook", "FacebookError in Post To Friends Wall:" + error.toString());
		Game.nativeOnFBDialogDidFail();
	}
	
	
	
	public final void a(final Object state)
	{
		Log.w("GLFacebook", "IOException in Post To Friends Wall");
		Game.nativeOnFBDialogDidFail();
	}
	
	
	
	public final void a(final String response, final Object state)
	{
		Log.i("GLFacebook", "Finished Post To Friends Wall");
		Log.i("GLFacebook", "Response = " + response);
		Game.nativeOnFBDialogDidComplete();
	}
	
	
	
	public final void b(final Object state)
	{
		Log.w("GLFacebook", "FileNotFoundException in Post To Friends Wall");
		Game.nativeOnFBDialogDidFail();
	}
	
	
	
	public final void c(final Object state)
	{
		Log.w("GLFacebook", "MalformedURLException in Post To Friends Wall");
		Game.nativeOnFBDialogDidFail();
	}

}
