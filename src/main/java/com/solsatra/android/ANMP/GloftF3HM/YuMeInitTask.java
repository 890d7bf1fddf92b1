/*
 * Prepares the YuMe video views in order (content offset, view sizes, then parent view) before
 * asking the SDK to show an ad. A refused ad finishes the activity, while any exception is ignored
 * and the activity stays open.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class YuMeInitTask implements Runnable {

	final YuMeActivity activity;
	
    YuMeInitTask(YuMeActivity yuMeActivity)
    {
    activity = yuMeActivity;
    }

    public final void run()
    {
        try
        {
        	activity.updateContentOffset();
        	activity.resizeVideoViews();
            YuMeInterface.setParentView(activity.videoContainer, activity.videoView, null);
            if(!activity.sdkInterface.showAd())
            	activity.finish();
        }
        catch(Exception exception) { }
    }
}
