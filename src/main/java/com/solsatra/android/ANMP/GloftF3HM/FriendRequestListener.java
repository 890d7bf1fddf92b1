/*
 * Records the outcome of a friends request in GLFacebook. The String callback stores the response
 * in friendsData, hands it to Game.Facebook_getFriendInfos and sets friendsState to 2; every other
 * callback sets friendsState to 4.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class FriendRequestListener implements com.facebook.android.d
{
	final GLFacebook facebook;
	
	FriendRequestListener(GLFacebook f)
	{
		facebook = f;
	}
	
	public final void a(com.facebook.android.l error, final Object state)
	{
		facebook.friendsState = 4;
	}

	public final void a(final Object state)
	{
		Log.w("GLFacebook", "IOException in UploadPhoto");
		facebook.friendsState = 4;
	}
	
	
	public final void a(final String response, final Object state)
	{
		
		
		facebook.friendsData  = response;
		
		Game.Facebook_getFriendInfos(facebook.friendsData);
		
		Log.i("NFL 2013 Pro - Facebook", "Response of friend request: \n" + facebook.friendsData);
		
		// friendsState changes only after Game.Facebook_getFriendInfos has returned.
		facebook.friendsState = 2;
	}
	
	public final void b(final Object state)
	{
		facebook.friendsState = 4;
	}

	public final void c(final Object state)
	{
		facebook.friendsState = 4;
	}
}
