package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;
import android.widget.AdapterView;

final class FriendRemoveClickListener
    implements AdapterView.OnItemClickListener
{
    final FacebookListActivity activity;

    FriendRemoveClickListener(FacebookListActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Entries with an empty name are ignored. The item is added back to the unselected list
        // before being removed from the selected one, and the count and both adapters are updated.
        if(activity.selectedFriends.get(position).name.compareTo("") != 0)
        {
            activity.addEntry(activity.unselectedFriends, activity.selectedFriends.get(position));
            FacebookListActivity.selectedCount--;
            activity.removeEntry(activity.selectedFriends, position);
            activity.selectedAdapter.notifyDataSetChanged();
            activity.unselectedAdapter.notifyDataSetChanged();
        }
    }
}
