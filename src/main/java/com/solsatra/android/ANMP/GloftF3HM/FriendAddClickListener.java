package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;
import android.widget.AdapterView;

final class FriendAddClickListener
    implements AdapterView.OnItemClickListener
{
    final FacebookListActivity activity;

    FriendAddClickListener(FacebookListActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Entries with an empty name are ignored. The item is added to the selected list before
        // being removed from the unselected one, and the count and both adapters are updated.
        if(activity.unselectedFriends.get(i).name.compareTo("") != 0)
        {
            activity.addEntry(activity.selectedFriends, activity.unselectedFriends.get(i));
            FacebookListActivity.selectedCount++;
            activity.removeEntry(activity.unselectedFriends, i);
            activity.selectedAdapter.notifyDataSetChanged();
            activity.unselectedAdapter.notifyDataSetChanged();
        }
    }
}
