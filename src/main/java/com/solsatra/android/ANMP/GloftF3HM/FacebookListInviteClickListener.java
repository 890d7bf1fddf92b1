/*
 * Each click starts a new FriendInviteThread for the picker, off the UI thread, so repeated clicks
 * before the activity closes start more threads.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that sends the invitations; FriendInviteThread then finishes the invite flow.
 */
final class FacebookListInviteClickListener
    implements View.OnClickListener
{
    final FacebookListActivity activity;

    FacebookListInviteClickListener(FacebookListActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        new FriendInviteThread(activity).start();
    }
}
