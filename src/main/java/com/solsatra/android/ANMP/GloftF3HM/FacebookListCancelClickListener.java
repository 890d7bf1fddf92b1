/*
 * Keeps the picker activity and, on any click, calls its cancelInvite, which clears the invite
 * flag, resumes sound and finishes the activity.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that cancels the invite flow.
 */
final class FacebookListCancelClickListener
    implements View.OnClickListener
{
    final FacebookListActivity activity;

    FacebookListCancelClickListener(FacebookListActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.cancelInvite();
    }
}
