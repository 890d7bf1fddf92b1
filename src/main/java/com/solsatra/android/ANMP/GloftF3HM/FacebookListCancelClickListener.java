package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that cancels the invite flow.
 */
final class FacebookListCancelClickListener
    implements View.OnClickListener
{
    final FacebookListActivity activity;

    FacebookListCancelClickListener(FacebookListActivity facebooklistactivity)
    {
        activity = facebooklistactivity;
    }

    public final void onClick(View view)
    {
        activity.cancelInvite();
    }
}
