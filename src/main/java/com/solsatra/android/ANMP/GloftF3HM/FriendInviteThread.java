/*
 * Background thread that queues every selected friend with a non-empty uid for invitation, then
 * either starts the native invite or shows the toast for the current language. It finishes by
 * sending message 0 to FacebookListActivity.handler and calling finishInvite.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

final class FriendInviteThread extends Thread
{
    final FacebookListActivity activity;

    FriendInviteThread(FacebookListActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        for(int i = 0; i < activity.selectedFriends.size(); i++)
        {
            AccountItem friend = activity.selectedFriends.get(i);
            if(friend.uid.compareTo("") != 0)
            {
                Log.i("Facebook - NFL 2013", "---------------------Ivo   FriendInfo ===:" + friend.name + " UID = " + friend.uid);
                Game.AddFriendToBeInvited(friend.uid);
            }
        }

        // The choice depends on selectedCount, not on how many uids were queued, so selected
        // entries with empty uids still count toward inviting.
        if(FacebookListActivity.selectedCount > 0)
            Game.nativeInviteFriend();
        else
            Game.loginToasts[Game.currentLanguage].show();
        FacebookListActivity.handler.sendEmptyMessage(0);
        activity.finishInvite();
    }
}
