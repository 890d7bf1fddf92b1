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
	  String str1 = FacebookAndroidGLSocialLib.getAccessToken();
	  Bundle localBundle = new Bundle();
	  localBundle.putString("access_token", str1);
	  Log.i("FacebookAndroidGLSocialLib", "GetFriendsData, access_token: ***");
	  String str2 = "SELECT uid,name,profile_update_time,sex,pic FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me())";
	  // appUserOnly only matters when allFriends is false.
	  if (!this.allFriends)
	  {
	    str2 = "SELECT uid,name,profile_update_time,sex,pic FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me())" + " AND is_app_user = ";
	    if (this.appUserOnly)
	      str2 = str2 + "1";
	    else
	      str2 = str2 + "0";
	  }
	  // Paging goes last. With allFriends false, appUserOnly true, limit 25 and offset 50, the
	  // query ends "... AND is_app_user = 1 LIMIT 25 OFFSET 50".
	  str2 = str2 + " LIMIT " + this.limit + " OFFSET " + this.offset;
	  Log.i("FacebookAndroidGLSocialLib", "GetFriendsData, queryString: " + str2);
	  localBundle.putString("q", str2);

	  new Request(Session.getActiveSession(), "/fql", localBundle, HttpMethod.GET, new GetFriendsDataCallback(this)).d();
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
