/*
 * Moves a tapped row from the invite list back to the available list and decrements the static
 * inviteCount, the reverse of LiveListAddClickListener.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class LiveListRemoveClickListener implements AdapterView.OnItemClickListener
{
	final GLLiveListActivity activity;
	
	LiveListRemoveClickListener(GLLiveListActivity a)
	{
		activity = a;
	}
	
	public final void onItemClick(final AdapterView<?> adapterView, final View v, final int position, final long id)
	{
		
		// The name is logged before the empty-name check, so empty rows are logged as well.
		Log.i("SamLee", "listInviteFriends1 [" + position + "].name = " + activity.inviteFriends.get(position).name);

		if(activity.inviteFriends.get(position).name.compareTo("") != 0)
		{
			Log.i("SamLee", "listInviteFriends2 [" + position + "].name = " + activity.inviteFriends.get(position).name);
			// The entry is fetched and added before removeEntry alters inviteFriends at that
			// position.
			activity.addEntry(activity.availableFriends, activity.inviteFriends.get(position));
			GLLiveListActivity.inviteCount--;
			activity.removeEntry(activity.inviteFriends, position);
			activity.inviteAdapter.notifyDataSetChanged();
			activity.availableAdapter.notifyDataSetChanged();
		}
	}
}
