/*
 * Receives a dialog's outcome through four overloads of a(). Only the Bundle overload does real
 * work: it logs the bundle and then every key and value, and calls
 * Game.nativeOnFBDialogDidComplete when the bundle holds at least one entry or
 * Game.nativeOnFBDialogDidFail when it is empty. The GLFacebook reference kept from the
 * constructor is never read here.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

/**
 * Unlike InviteFriendsDialogListener, no values are forwarded and no toast is shown. Cancel and
 * errors never notify the native side.
 */
final class FeedDialogListener implements com.facebook.android.g
{
	final GLFacebook facebook;
	
	FeedDialogListener(GLFacebook f)
	{
		facebook = f;
	}
	
	public final void a()
	{
		
		System.out.println("onCancel()");
	}
	
	public final void a(Bundle params)
	{
		Log.i("FacebookAndroidGLSocialLib", "InviteFriends successful." + params.toString());
		
		Iterator<String> i = params.keySet().iterator();
		
		while (i.hasNext())
		{
			String key = i.next();
			Log.e("FX","key: " + key + "  Value: " + params.get(key));
		}
		
		// The native callback fires only for a non-empty bundle.
		if (params.size()>0)
        {
			Game.nativeOnFBDialogDidComplete();
        }
        
        else
        {
        	Game.nativeOnFBDialogDidFail();
        }
	}
	
	public final void a(com.facebook.android.e error)
	{
		System.out.println("DialogError");
	}
	
	public final void a(com.facebook.android.l error)
	{
		
	}
}
