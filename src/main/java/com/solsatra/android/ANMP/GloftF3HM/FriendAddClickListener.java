/*
 * Moves a tapped friend from the unselected list to the selected list, raising the shared
 * selectedCount and refreshing both adapters.
 */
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

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Entries with an empty name are ignored, so tapping one changes neither list nor the
        // count.
        if(activity.unselectedFriends.get(position).name.compareTo("") != 0)
        {
            // The add comes before the removal because, once the entry is removed, position would
            // point at the next entry.
            activity.addEntry(activity.selectedFriends, activity.unselectedFriends.get(position));
            FacebookListActivity.selectedCount++;
            activity.removeEntry(activity.unselectedFriends, position);
            activity.selectedAdapter.notifyDataSetChanged();
            activity.unselectedAdapter.notifyDataSetChanged();
        }
    }
}
