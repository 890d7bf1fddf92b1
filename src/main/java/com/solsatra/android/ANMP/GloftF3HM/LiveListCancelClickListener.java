/*
 * Button listener that forwards every click to the activity's onCancelClicked, whichever view was
 * clicked.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

final class LiveListCancelClickListener implements View.OnClickListener
{
	final GLLiveListActivity activity;
	
	LiveListCancelClickListener(GLLiveListActivity a)
	{
		activity = a;
	}
	
	public final void onClick(View v)
	{
		activity.onCancelClicked();
	}
}
