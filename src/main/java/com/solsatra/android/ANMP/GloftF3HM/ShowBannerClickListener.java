/*
 * Passes activity.container to activity.server.showBanner on each click; both fields are read at
 * click time, so either can be replaced beforehand.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

/**
 * Button handler that shows the banner in the activity's container.
 */
final class ShowBannerClickListener
    implements View.OnClickListener
{
    final AdServerActivity activity;

    ShowBannerClickListener(AdServerActivity serverActivity)
    {
        activity = serverActivity;
    }

    public final void onClick(View view)
    {
        activity.server.showBanner(activity.container);
    }
}
