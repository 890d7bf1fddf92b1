/*
 * Button listener that forwards every click to the activity's onOkClicked.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.View;

final class LiveListOkClickListener implements View.OnClickListener
{
	final GLLiveListActivity activity;
	
	LiveListOkClickListener(GLLiveListActivity a)
	{
		activity = a;
	}
	
	public final void onClick(View v)
	{
		activity.onOkClicked();
	}
}
