package com.solsatra.android.ANMP.GloftF3HM;

final class LiveListPopulateTask implements Runnable
{
	final GLLiveListActivity activity;
	
	LiveListPopulateTask(GLLiveListActivity as)
	{
		activity = as;
	}
	
	public final void run()
	{
		for(int i = 0; i < Game.instance.friendList.size(); ++i)
		{
			LiveAccountEntry entry = new LiveAccountEntry(Game.instance.glLiveFriendList.get(i).name, Game.instance.glLiveFriendList.get(i).id);
			activity.addEntry(activity.availableFriends, entry);
		}
		
		// The adapter is notified once, after all entries have been added.
		activity.availableAdapter.notifyDataSetChanged();
	}
}
