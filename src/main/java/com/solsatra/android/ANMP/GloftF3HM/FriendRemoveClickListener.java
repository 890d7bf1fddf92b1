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

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Entries with an empty name are ignored. The item is added back to the unselected list
        // before being removed from the selected one, and the count and both adapters are updated.
        if(activity.selectedFriends.get(i).name.compareTo("") != 0)
        {
            activity.addEntry(activity.unselectedFriends, activity.selectedFriends.get(i));
            FacebookListActivity.selectedCount--;
            activity.removeEntry(activity.selectedFriends, i);
            activity.selectedAdapter.notifyDataSetChanged();
            activity.unselectedAdapter.notifyDataSetChanged();
        }
    }
}
