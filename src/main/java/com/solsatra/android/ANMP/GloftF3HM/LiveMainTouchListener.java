package com.solsatra.android.ANMP.GloftF3HM;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

/**
 * Handles the live button. It shows the pressed image while the finger is on it and, on release
 * inside, puts the game view back.
 */
final class LiveMainTouchListener implements View.OnTouchListener {
  final GLiveMain mainActivity;

  LiveMainTouchListener(GLiveMain activity) {
    mainActivity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    boolean handled = true;
    float x = motionEvent.getX();
    float y = motionEvent.getY();
    switch (motionEvent.getAction()) {
    // Actions other than DOWN, UP and MOVE are reported as unhandled.
    case MotionEvent.ACTION_DOWN:
      view.setBackgroundResource(R.drawable.live_button_pressed);
      break;
    case MotionEvent.ACTION_UP:
      // Released inside the button: close the live screen and bring back the game view
      if (!(x < 0.0F) && !(x > view.getWidth()) && !(y < 0.0F) && !(y > view.getHeight())) {
        view.setBackgroundResource(R.drawable.live_button);
        GLiveMain.mainLayout.removeView(GLiveMain.topBar);
        GLiveMain.mainLayout.removeView(GLiveMain.headerBackground);
        GLiveMain.mainLayout.removeView(GLiveMain.headerOverlay);
        GLiveMain.mainLayout.removeView(GLiveMain.webView);
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(GLiveMain.screenWidth, GLiveMain.screenHeight, 0, 0);
        GLiveMain.gameView.clearFocus();
        GLiveMain.mainLayout.addView(GLiveMain.gameView, layoutParams);
        GLiveMain.gameView.requestFocus();
        GLiveMain.webView.requestFocus();
        // Languages 4 and 7 get a wider label, 55 instead of 40.
        if (GLiveMain.language != 4 && GLiveMain.language != 7) {
          GLiveMain.labelWidth = 40;
        } else {
          GLiveMain.labelWidth = 55;
        }
        GLiveMain.labelMargin = 8;
        GLiveMain.pageIndex = 0;
        // The button is moved only below extra large screens. It sits 50 scaled units from the
        // right edge.
        if (GLiveMain.displayMode < Configuration.SCREENLAYOUT_SIZE_XLARGE)
          GLiveMain.gameLayout.updateViewLayout(GLiveMain.liveButton, new AbsoluteLayout.LayoutParams((int)(GLiveMain.scaleX * 45.0F), (int)(GLiveMain.scaleY * 46.0F), GLiveMain.screenWidth - (int)(GLiveMain.scaleX * 50.0F), (int)(GLiveMain.scaleY * 25.0F)));
        // The game itself runs in Game's activity, below this one
        mainActivity.finish();
      }
      break;
    case MotionEvent.ACTION_MOVE:
      if (!(x < 0.0F) && !(x > view.getWidth()) && !(y < 0.0F) && !(y > view.getHeight())) {
        view.setBackgroundResource(R.drawable.live_button_pressed);
        break;
      }
      view.setBackgroundResource(R.drawable.live_button);
      break;
    default:
      handled = false;
      break;
    }
    return handled;
  }
}
