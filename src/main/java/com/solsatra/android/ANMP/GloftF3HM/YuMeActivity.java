/*
 * Shows a full-screen video surface: a RelativeLayout root holds a FrameLayout, which holds a
 * VideoView sized to the display minus a vertical content offset. On creation it stores the screen
 * size, builds and attaches that view tree, registers itself with the shared YuMeInterface and
 * schedules a one-shot timer task 50 ms later. cancelTimerAndPost drops that timer and runs uiTask
 * on the UI thread. contentOffsetY is written by updateContentOffset and read by resizeVideoViews,
 * so the offset must be computed first for the sizes to account for it.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.Timer;

public class YuMeActivity extends Activity
{
    private RelativeLayout rootLayout = null;
    FrameLayout videoContainer = null;
    VideoView videoView = null;
    /**
     * Pixels taken off the display height when sizing the video views; it starts at 0, so a resize
     * before updateContentOffset uses the full height.
     */
    private int contentOffsetY = 0;
    /**
     * Static, so every instance shares the last measured size, kept in the display's natural
     * orientation.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public boolean isLargeScreen = false;
    /**
     * Built with this activity and run on the UI thread by cancelTimerAndPost.
     */
    private Runnable uiTask = new YuMeInitTask(this);
    /**
     * Null whenever no timer is pending; the null checks keep a second one-shot task from being
     * scheduled.
     */
    private Timer uiTimer;
    YuMeInterface sdkInterface;

    private int getContentOffsetY()
    {
        return contentOffsetY;
    }

    private void startTimer()
    {
        if(uiTimer == null)
        {
            uiTimer = new Timer();
            // java.util.Timer runs the task once, on its own background thread rather than the UI
            // thread.
            uiTimer.schedule(new YuMeTimerTask(this), 50L);
        }
    }

    private void stopTimer()
    {
        if(uiTimer != null)
        {
            uiTimer.cancel();
            // A cancelled Timer cannot schedule again, so the field is cleared to let startTimer
            // create a fresh one.
            uiTimer = null;
        }
    }

    private void updateScreenSize()
    {
        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        int n = display.getRotation();
        // Rotations 1 and 3 (90 and 270 degrees) swap the axes, so the values describe the natural
        // orientation: a 1280x720 display at rotation 1 gives screenWidth 720 and screenHeight
        // 1280.
        switch(n)
        {
            default:
                break;
            case 0:
                break;
            case 1:
                screenWidth = display.getHeight();
                screenHeight = display.getWidth();
                break;
            case 2:
                break;
            case 3:
                screenWidth = display.getHeight();
                screenHeight = display.getWidth();
                break;
        }
    }

    private void initScreenMetrics()
    {
        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        int n = display.getRotation();
        switch(n)
        {
            default:
                break;
            case 0:
                break;
            case 1:
                screenWidth = display.getHeight();
                screenHeight = display.getWidth();
                break;
            case 2:
                break;
            case 3:
                screenWidth = display.getHeight();
                screenHeight = display.getWidth();
                break;
        }
        isLargeScreen = false;
        // The size bits compare as ordered values, so both large and extra-large layouts count as
        // large.
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            isLargeScreen = true;
        }
    }

    public final Context getAppContext()
    {
        return getApplicationContext();
    }

    public final Context getActivityContext()
    {
        return this;
    }

    public final void updateContentOffset()
    {
        Rect rect = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int n = rect.top;
        int n2 = window.findViewById(android.R.id.content).getTop();
        // With a status bar top of 25 and a content top of 75, n3 is 50 and n4 is 25; a content
        // top of 0 makes both 0.
        int n3 = n2 > 0 ? n2 - n : 0;
        int n4 = n2 == 0 ? 0 : n;
        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // A visible frame ending above the display bottom keeps only the gap (50 in the example);
        // otherwise the status bar is added too (75).
        if(rect.bottom < display.getHeight())
        {
            contentOffsetY = n3;
        }
        else
        {
            contentOffsetY = n4 + n3;
        }
    }

    final void cancelTimerAndPost()
    {
        if(uiTimer != null)
        {
            uiTimer.cancel();
            uiTimer = null;
        }
        // The timer is dropped before posting, so uiTask is posted at most once per scheduled
        // timer.
        runOnUiThread(uiTask);
    }

    final void resizeVideoViews()
    {
        Display display = getWindowManager().getDefaultDisplay();
        int n = display.getWidth();
        int n2 = display.getHeight();
        // Sizes use the display's current orientation, unlike the swapped static fields: a
        // 720x1280 portrait display with offset 75 gives both views 720x1205.
        if(rootLayout != null)
        {
            rootLayout.setPadding(0, 0, 0, 0);
        }
        ViewGroup.LayoutParams layoutParams;
        if(videoContainer != null)
        {
            layoutParams = videoContainer.getLayoutParams();
            // Fresh params are made only when none are attached; otherwise the existing ones are
            // edited in place and set again to request a new layout.
            if(layoutParams == null)
            {
                layoutParams = new FrameLayout.LayoutParams(n, n2 - contentOffsetY);
            }
            else
            {
                layoutParams.width = n;
                layoutParams.height = n2 - contentOffsetY;
            }
            videoContainer.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams layoutParams2;
        if(videoView != null)
        {
            layoutParams2 = videoView.getLayoutParams();
            if(layoutParams2 == null)
            {
                layoutParams2 = new FrameLayout.LayoutParams(n, n2 - contentOffsetY);
            }
            else
            {
                layoutParams2.width = n;
                layoutParams2.height = n2 - contentOffsetY;
            }
            videoView.setLayoutParams(layoutParams2);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        // Portrait and landscape both resize; any other orientation value leaves the sizes
        // unchanged.
        switch(configuration.orientation)
        {
            default:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                resizeVideoViews();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                resizeVideoViews();
                break;
        }
    }

    private void detachViews()
    {
        // The inner view is detached before its container, and attachViews adds them back in the
        // reverse order.
        if(videoContainer != null)
        {
            videoContainer.removeView(videoView);
        }
        if(rootLayout != null)
        {
            rootLayout.removeView(videoContainer);
        }
    }

    private void attachViews()
    {
        if(videoContainer != null)
        {
            videoContainer.addView(videoView);
        }
        if(rootLayout != null)
        {
            rootLayout.addView(videoContainer);
        }
    }

    private void reattachVideo()
    {
        if(videoContainer != null)
        {
            videoContainer.removeView(videoView);
        }
        if(rootLayout != null)
        {
            rootLayout.removeView(videoContainer);
        }
        // A VideoView is created only when none exists, so a reattach reuses the same instance.
        if(videoView == null)
        {
            videoView = new VideoView(this);
        }
        if(videoContainer != null)
        {
            videoContainer.addView(videoView);
        }
        if(rootLayout != null)
        {
            rootLayout.addView(videoContainer);
        }
    }

    private void relayoutOnStatus(int n)
    {
        // Statuses 1 and 2 trigger a resize; any other value is ignored.
        switch(n)
        {
            default:
                break;
            case 1:
                resizeVideoViews();
                break;
            case 2:
                resizeVideoViews();
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The theme is set before super.onCreate so the window is built with it.
        setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(bundle);
        initScreenMetrics();
        sdkInterface = YuMeInterface.getYuMeSDKInterface();
        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams = null;
        if(rootLayout != null)
        {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(layoutParams);
        }
        videoContainer = new FrameLayout(this);
        if(videoContainer != null)
        {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            videoContainer.setLayoutParams(layoutParams);
        }
        // Window features must be requested before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(rootLayout);
        // Nothing is attached yet, so these removals find nothing; the block then adds the
        // VideoView and its container.
        if(videoContainer != null)
        {
            videoContainer.removeView(videoView);
        }
        if(rootLayout != null)
        {
            rootLayout.removeView(videoContainer);
        }
        if(videoView == null)
        {
            videoView = new VideoView(this);
        }
        if(videoContainer != null)
        {
            videoContainer.addView(videoView);
        }
        if(rootLayout != null)
        {
            rootLayout.addView(videoContainer);
        }
        // Runs only after the view tree is attached to the content view.
        sdkInterface.setActivity(this);
        if(uiTimer == null)
        {
            uiTimer = new Timer();
            uiTimer.schedule(new YuMeTimerTask(this), 50L);
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Called on every stop of the activity, whatever caused it.
        YuMeInterface.backKeyPressed();
    }
}
