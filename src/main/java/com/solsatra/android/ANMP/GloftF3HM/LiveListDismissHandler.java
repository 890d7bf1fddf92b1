/*
 * Closes the static GLLiveListActivity progress dialog. A message with what 0 first shows the
 * friend toast when inviteCount is 1, and otherwise the award toast.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class LiveListDismissHandler extends Handler
{
	public final void handleMessage(Message msg)
	{
		if(GLLiveListActivity.progressDialog != null)
		{
			Log.i("GLLiveListActivity", "jsmith" + GLLiveListActivity.inviteCount);
			if(msg.what == 0)
				if(GLLiveListActivity.inviteCount == 1)
					Game.friendToasts[Game.currentLanguage].show();
				else Game.awardToasts[Game.currentLanguage].show();
			GLLiveListActivity.progressDialog.dismiss();
			// Clearing the field makes later messages do nothing until a new dialog is assigned.
			GLLiveListActivity.progressDialog = null;
		}
	}
}
