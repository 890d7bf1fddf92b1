package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that hides the banner from the activity's container.
 */
final class AdActivitySecondClickListener
    implements android.view.View.OnClickListener
{
    final AdServerActivity activity;

    AdActivitySecondClickListener(AdServerActivity adserveractivity)
    {
        activity = adserveractivity;
    }

    public final void onClick(View view)
    {
        activity.server.hideBanner(activity.container);
    }
}
