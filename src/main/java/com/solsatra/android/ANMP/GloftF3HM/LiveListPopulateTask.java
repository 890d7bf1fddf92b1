/*
 * Fills the activity's availableFriends with one new LiveAccountEntry per
 * Game.instance.glLiveFriendList item, copying its uid and avatarPath. The adapter is notified
 * once, after the loop.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class LiveListPopulateTask implements Runnable
{
	final GLLiveListActivity activity;
	
	LiveListPopulateTask(GLLiveListActivity activity)
	{
		this.activity = activity;
	}
	
	public final void run()
	{
		for(int i = 0; i < Game.instance.glLiveFriendList.size(); ++i)
		{
			LiveAccountEntry entry = new LiveAccountEntry(Game.instance.glLiveFriendList.get(i).uid, Game.instance.glLiveFriendList.get(i).avatarPath);
			activity.addEntry(activity.availableFriends, entry);
		}
		
		activity.availableAdapter.notifyDataSetChanged();
	}
}
