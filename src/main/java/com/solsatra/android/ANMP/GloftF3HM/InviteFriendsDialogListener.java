/*
 * Turns the results of an invite dialog into native game calls. The Bundle callback forwards
 * invited ids and reports completion, while the other three callbacks only log and call
 * Game.nativeOnFBDialogDidFail.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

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
		// Every key but "request" (the request id) holds an invited friend's id, and is forwarded.
		while (i.hasNext())
		{
			String key = i.next();
			Log.e("FX","key: " + key + "  Value: " + params.get(key));
			if(!key.equals("request"))
				Game.nativeEventOnFacebookInviteFriend(1, params.get(key).toString());
		}
		// Size counts every key, "request" included, so a Bundle holding only "request" forwards
		// no ids yet still shows the award toast and reports completion. Only an empty Bundle
		// reports failure.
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
