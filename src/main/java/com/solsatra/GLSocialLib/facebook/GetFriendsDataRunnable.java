/*
 * Pages through the current user's friends with an FQL query sent as the "q" parameter of a GET on
 * "/fql", together with the access token and a GetFriendsDataCallback. The two flags choose which
 * friends match, and limit and offset choose the page.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

final class GetFriendsDataRunnable
  implements Runnable
{
  public final void run() {
	  Bundle params = new Bundle();
	  params.putString("access_token", FacebookAndroidGLSocialLib.getAccessToken());
	  // Only asterisks are written to the log in place of the token.
	  Log.i("FacebookAndroidGLSocialLib", "GetFriendsData, access_token: ***");
	  String query = "SELECT uid,name,profile_update_time,sex,pic FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me())";
	  // When allFriends is true, appUserOnly is ignored and no is_app_user filter is added.
	  if (!this.allFriends)
	  {
	    query = "SELECT uid,name,profile_update_time,sex,pic FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me())" + " AND is_app_user = ";
	    if (this.appUserOnly)
	      query = query + "1";
	    else
	      query = query + "0";
	  }
	  // Trace: allFriends false, appUserOnly true, limit 50 and offset 100 give "... AND
	  // is_app_user = 1 LIMIT 50 OFFSET 100". The numbers are inserted as given, so a negative
	  // limit or offset reaches the query unchanged.
	  query = query + " LIMIT " + this.limit + " OFFSET " + this.offset;
	  Log.i("FacebookAndroidGLSocialLib", "GetFriendsData, queryString: " + query);
	  params.putString("q", query);

	  new Request(Session.getActiveSession(), "/fql", params, HttpMethod.GET, new GetFriendsDataCallback(this)).d();
}

  GetFriendsDataRunnable(boolean allFriends, boolean appUserOnly, int limit, int offset)
  {
    this.allFriends = allFriends;
    this.appUserOnly = appUserOnly;
    this.limit = limit;
    this.offset = offset;
  }

  final boolean allFriends;
  final boolean appUserOnly;
  final int limit;
  final int offset;
}
