/*
 * Click handler that asks the activity's ad server to hide the banner inside the activity's
 * container view, reading both fields at click time.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that hides the banner from the activity's container.
 */
final class HideBannerClickListener
    implements View.OnClickListener
{
    final AdServerActivity activity;

    HideBannerClickListener(AdServerActivity serverActivity)
    {
        activity = serverActivity;
    }

    public final void onClick(View view)
    {
        activity.server.hideBanner(activity.container);
    }
}
