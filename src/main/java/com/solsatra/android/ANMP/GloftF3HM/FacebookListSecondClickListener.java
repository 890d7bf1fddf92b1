package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that cancels the invite flow.
 */
final class FacebookListSecondClickListener
    implements android.view.View.OnClickListener
{
    final FacebookListActivity activity;

    FacebookListSecondClickListener(FacebookListActivity facebooklistactivity)
    {
        activity = facebooklistactivity;
    }

    public final void onClick(View view)
    {
        activity.cancelInvite();
    }
}
