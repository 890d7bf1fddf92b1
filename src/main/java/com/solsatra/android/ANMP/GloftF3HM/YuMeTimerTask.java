/*
 * Timer callback that passes each run to the activity's cancelTimerAndPost, on the timer's own
 * thread.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import java.util.TimerTask;

final class YuMeTimerTask extends TimerTask {
	final YuMeActivity activity;
    
    YuMeTimerTask(YuMeActivity yuMeActivity){
    	activity = yuMeActivity;
    }
    
    public final void run()
    {
    	activity.cancelTimerAndPost();
    }
}
