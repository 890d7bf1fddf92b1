package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

/**
 * Every outcome ends the native dialog: it completes only for a non-empty result bundle and fails
 * on cancel or error.
 */
final class InviteFriendsDialogListener implements com.facebook.android.g
{
	final GLFacebook facebook;
	
	InviteFriendsDialogListener(GLFacebook f)
	{
		facebook = f;
	}
	
	public final void a()
	{
		Log.i("FacebookAndroidGLSocialLib", "User Canceled PostToWall");
		Game.nativeOnFBDialogDidFail();
	}
	
	public final void a(Bundle params)
	{
		Log.i("FacebookAndroidGLSocialLib", "InviteFriends successful." + params.toString());		
		Iterator<String> i = params.keySet().iterator();
		int size = params.size();
		int index = 0;
		// The value of every key except the last in iteration order is forwarded. For example,
		// with three keys only the first two are sent, and which one is skipped depends on the
		// bundle's order.
		while (i.hasNext())
		{
			String key = i.next();
			Log.e("FX","key: " + key + "  Value: " + params.get(key));
			if(++index<size) 
				Game.nativeEventOnFacebookInviteFriend(1, params.get(key).toString());
		}
		// The award toast is shown before the native completion callback.
		if (params.size()>0)
        {
			Game.awardToasts[Game.currentLanguage].show();
			Game.nativeOnFBDialogDidComplete();
        }
        else
        {
        	Game.nativeOnFBDialogDidFail();
        }
	}
	
	public final void a(com.facebook.android.e error)
	{
		Log.w("FacebookAndroidGLSocialLib", "DialogError while PostToWall:" + error.toString());
		Game.nativeOnFBDialogDidFail();
	}
	
	public final void a(com.facebook.android.l error)
	{
		Log.w("FacebookAndroidGLSocialLib", "FacebookError while PostToWall:" + error.toString());
		Game.nativeOnFBDialogDidFail();
	}
}
