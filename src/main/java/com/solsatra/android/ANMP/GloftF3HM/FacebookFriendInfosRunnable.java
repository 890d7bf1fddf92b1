/*
 * Parses the friends reply saved in Game.friendsJson with the Facebook SDK's Util.parseJson and
 * adds a FriendInfo per entry to Game.friendList, then sets Game.friendInfosReceived. A
 * FacebookError and any other exception are both printed to standard output and end the run.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import com.facebook.android.FacebookError;
import com.facebook.android.Util;

import org.json.JSONArray;
import org.json.JSONObject;

//handle Facebook getFriends
final class FacebookFriendInfosRunnable implements Runnable {
/**
 * Appends each friend's name and uid to Game.friendList without clearing it first, so repeated
 * runs add duplicates. On any error, entries already added stay in the list and friendInfosReceived is
 * left unchanged.
 */
public final void run()
    {
        try
        {
            // process the answer
            JSONArray friends = Util.parseJson(Game.friendsJson).getJSONArray("data");
            Log.d("Game.java", "stRespone " + Game.friendsJson + " data " + friends);

            if (friends != null) {
                int count = friends.length();
                // Entries are added in reply order. An empty data array still sets
                // friendInfosReceived and adds nothing.
                for (int i = 0; i < count; i++) {
                    JSONObject friend = friends.getJSONObject(i);
                    // getString throws if an entry lacks "uid" or "name". That aborts the loop and
                    // leaves friendInfosReceived unset.
                    String uid = friend.getString("uid");
                    String name = friend.getString("name");
                    Log.d("Game.java", "Facebook_getFriendInfos name = " + name + ", uid=" + uid);
                    Game.friendList.add(new FriendInfo(name, uid));
                }
                Game.friendInfosReceived = true;
            }
        }
        catch(FacebookError e)
        {
            System.out.println(e);
        }
        catch(Exception e)
        {
            System.out.println(e);
        }
    }
}
