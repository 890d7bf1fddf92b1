/*
 * Logs each result of a stream-publishing dialog at info level under the tag GLFacebook, errors
 * included. It does not read the returned Bundle or change any state.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Bundle;
import android.util.Log;

final class PublishStreamListener implements com.facebook.android.g
{
	final GLFacebook facebook;
	
	PublishStreamListener(GLFacebook f)
	{
		facebook = f;
	}
	
	public final void a()
	{
		Log.i("GLFacebook", "User canceled PublishStream");
	}
	
	
	
	public final void a(final Bundle values)
	{
		Log.i("GLFacebook", "Stream published successfully.");
	}
	
	
	
	public final void a(final com.facebook.android.e error)
	{
		Log.i("GLFacebook", "PublishStream DialogError: " + error.toString());
	}
	
	
	
	public final void a(final com.facebook.android.l error)
	{
		Log.i("GLFacebook", "PublishStream FacebookError:" + error.toString());
	}

}
