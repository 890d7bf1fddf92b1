/*
 * Waits while the friend-list fetch status is 1, then sorts Game.instance.friendList by name in
 * ascending order, in place. Afterwards it resets lastResponseState, runs refreshTask on the UI
 * thread and sends message 0 to the handler.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;

final class FriendListSorter extends Thread
{
    final FacebookListActivity activity;

    FriendListSorter(FacebookListActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        // Polls every 10 ms; an interrupted sleep is ignored and polling continues.
        while(Game.Facebook_getFriendListStatus() == 1)
        {
            try
            {
                Thread.sleep(10L);
            }
            catch(Exception e) { }
        }
        int i = 0;
        do
        {
            // Stops once i reaches the last index; an empty or one-element list needs no passes.
            if(i >= Game.instance.friendList.size() - 1)
                break;
            int j = i + 1;
            // For each i, every later entry whose name sorts before position i is swapped in, so i
            // ends up holding the smallest remaining name. E.g. [C, A, B]: i=0 swaps with A giving
            // [A, C, B], then i=1 swaps with B giving [A, B, C].
            do
            {
                if(j < Game.instance.friendList.size())
                {
                    FriendInfo first = Game.instance.friendList.get(i);
                    FriendInfo second = Game.instance.friendList.get(j);
                    // Pairs with a null entry or null name are never swapped.
                    if(first != null && first.name != null && second != null && second.name != null && first.name.compareTo(second.name) > 0)
                    {
                        // List.set returns the old value, so this one statement swaps positions i
                        // and j.
                        Game.instance.friendList.set(i, Game.instance.friendList.set(j, Game.instance.friendList.get(i)));
                    }
                } else
                {
                    i++;
                    break;
                }
                j++;
            } while(true);
        } while(true);
        FacebookAndroidGLSocialLib.lastResponseState = 0;
        activity.runOnUiThread(activity.refreshTask);
        FacebookListActivity.handler.sendEmptyMessage(0);
    }
}
