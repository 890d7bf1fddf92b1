/*
 * Moves a tapped row from the available list to the invite list of a GLLiveListActivity and counts
 * it in the static inviteCount.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;
import android.widget.AdapterView;

final class LiveListAddClickListener implements AdapterView.OnItemClickListener
{
	final GLLiveListActivity activity;
	
	LiveListAddClickListener(GLLiveListActivity a)
	{
		activity = a;
	}
	
	public final void onItemClick(final AdapterView<?> adapterView, final View v, final int position, final long id)
	{
		// Rows with an empty name are ignored and leave inviteCount unchanged.
		if(activity.availableFriends.get(position).name.compareTo("") != 0)
		{
			// The entry is fetched and added before removeEntry alters availableFriends at that
			// position.
			activity.addEntry(activity.inviteFriends, activity.availableFriends.get(position));
			GLLiveListActivity.inviteCount++;
			activity.removeEntry(activity.availableFriends, position);
			activity.inviteAdapter.notifyDataSetChanged();
			activity.availableAdapter.notifyDataSetChanged();
		}
	}
}
