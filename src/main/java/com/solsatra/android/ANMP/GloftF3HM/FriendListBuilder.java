/*
 * Copies each FriendInfo in the game's friend list into a new AccountItem on the unselected list,
 * then notifies the adapter.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class FriendListBuilder implements Runnable
{
    final FacebookListActivity activity;

    FriendListBuilder(FacebookListActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        for(int i = 0; i < Game.instance.friendList.size(); i++)
        {
            FriendInfo friendInfo = Game.instance.friendList.get(i);
            AccountItem friend = new AccountItem(friendInfo.id, friendInfo.name, friendInfo.uid);
            activity.addEntry(activity.unselectedFriends, friend);
        }

        // One notify after the loop refreshes the list view once for the whole batch.
        activity.unselectedAdapter.notifyDataSetChanged();
    }
}
