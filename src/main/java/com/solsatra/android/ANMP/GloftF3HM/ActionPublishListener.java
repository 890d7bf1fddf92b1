/*
 * Logs each callback of com.facebook.android.d under the tag FB_OPEN_GRAPH and changes no state:
 * four callbacks log errors, and the String one logs the response at info level. Every callback
 * calls state.toString(), so state must be non-null.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class ActionPublishListener implements com.facebook.android.d
{
	final GLFacebook facebook;
	
	ActionPublishListener(GLFacebook f)
	{
		facebook = f;
	}
	
	public final void a(com.facebook.android.l error, final Object state)
	{
		Log.e("FB_OPEN_GRAPH", "Failed to publish action: " + state.toString() + "- server side facebook method fails");
	}
	
	
	
	public final void a(final Object state)
	{
		Log.e("FB_OPEN_GRAPH", "Failed to publish action: " + state.toString() + " - network or request error");
	}
	
	
	
	/**
	 * This is the only callback that takes a response, and it prints the raw string without
	 * parsing it.
	 */
	public final void a(final String response, Object state)
	{
		Log.i("FB_OPEN_GRAPH", "Action: " + state.toString() + " request completed, response string received");
		Log.i("FB_OPEN_GRAPH", "Response Message: " + response);		
	}
	
	
	
	public final void b(final Object state)
	{
		Log.e("FB_OPEN_GRAPH", "Failed to publish action: " + state.toString() + " - the request source is invalid or does not exist");
	}
	
	
	
	public final void c(final Object state)
	{
		Log.e("FB_OPEN_GRAPH", "Failed to publish action: " + state.toString() + "- invalid graph path");
	}
}
