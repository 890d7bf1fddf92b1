package com.solsatra.android.ANMP.GloftF3HM;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Opens the options dialog when the button is released inside it. The item list is chosen by the
 * friend, request and invite flags.
 */
final class OptionsDialogTouchListener implements View.OnTouchListener {
  final GLiveMain mainActivity;
  final CharSequence[][] optionsFirst;
  final CharSequence[][] optionsSecond;
  final CharSequence[][] optionsThird;
  final CharSequence[][] optionsFourth;
  final CharSequence[][] optionsFifth;

  OptionsDialogTouchListener(GLiveMain activity, CharSequence[][] opt1, CharSequence[][] opt2, CharSequence[][] opt3, CharSequence[][] opt4, CharSequence[][] opt5) {
    mainActivity = activity;
    optionsFirst = opt1;
    optionsSecond = opt2;
    optionsThird = opt3;
    optionsFourth = opt4;
    optionsFifth = opt5;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    float x = motionEvent.getX();
    float y = motionEvent.getY();
    boolean handled;
    switch (motionEvent.getAction()) {
      case 0:
        ((ImageButton)view).setBackgroundResource(2130837591);
        handled = true;
        break;
      case 1:
        ((ImageButton)view).setBackgroundResource(2130837590);
        // isOptionsDialogOpen stops dialogs from stacking, and OptionsDialogCancelListener resets
        // it. The image is reset on every release.
        if (!(x < 0.0F) && !(x > view.getWidth()) && !(y < 0.0F) && !(y > view.getHeight()) && !GLiveMain.isOptionsDialogOpen) {
          GLiveMain.isOptionsDialogOpen = true;
          AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.activityContext);
          builder.setTitle(mainActivity.getString(GLiveMain.optionsDialogTitles[GLiveMain.language], this));
          // Flags are compared as strings, so any value but "1" counts as off. With friendFlag on,
          // requestFlag picks the first or third list; otherwise inviteFlag picks the fourth or
          // fifth.
          if (GLiveMain.friendFlag.compareTo("1") == 0) {
            if (GLiveMain.requestFlag.compareTo("1") == 0) {
              builder.setItems(optionsFirst[GLiveMain.language], new OptionsAnswerRequestClickListener(this));
            } else {
              builder.setItems(optionsThird[GLiveMain.language], new OptionsRemoveFriendClickListener(this));
            } 
          } else if (GLiveMain.inviteFlag.compareTo("1") == 0) {
            builder.setItems(optionsFourth[GLiveMain.language], new OptionsCancelRequestClickListener(this));
          } else {
            builder.setItems(optionsFifth[GLiveMain.language], new OptionsAddFriendClickListener(this));
          } 
          builder.setOnCancelListener(new OptionsDialogCancelListener(this));
          GLiveMain.currentDialog = builder.create();
          GLiveMain.currentDialog.show();
          handled = true;
          break;
        }
        handled = true;
        break;
      case 2:
        if (!(x < 0.0F) && !(x > view.getWidth()) && !(y < 0.0F) && !(y > view.getHeight())) {
          ((ImageButton)view).setBackgroundResource(2130837591);
        } else {
          ((ImageButton)view).setBackgroundResource(2130837590);
        }
        handled = true;
        break;
      default:
        handled = false;
        break;
    } 
    return handled;
  }
}
