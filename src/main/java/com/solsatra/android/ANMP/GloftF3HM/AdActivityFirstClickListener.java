package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that shows the banner in the activity's container.
 */
final class AdActivityFirstClickListener
    implements android.view.View.OnClickListener
{
    final AdServerActivity activity;

    AdActivityFirstClickListener(AdServerActivity adserveractivity)
    {
        activity = adserveractivity;
    }

    public final void onClick(View view)
    {
        activity.server.showBanner(activity.container);
    }
}
