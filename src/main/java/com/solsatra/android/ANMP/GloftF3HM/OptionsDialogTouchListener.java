/*
 * Drives the friend options button: it shows a pressed image while the finger stays inside, and a
 * release inside opens one of four option lists in the current language. GLiveMain's friendFlag,
 * requestFlag and inviteFlag strings pick the list and its click listener. The shared
 * isOptionsDialogOpen flag blocks a second dialog until the cancel listener clears it.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

final class OptionsDialogTouchListener implements View.OnTouchListener {
  final GLiveMain mainActivity;
  /**
   * Each table is indexed by GLiveMain.language to give that language's items.
   */
  final CharSequence[][] answerRequestItems;
  final CharSequence[][] unusedItems;
  final CharSequence[][] removeFriendItems;
  final CharSequence[][] cancelRequestItems;
  final CharSequence[][] addFriendItems;

  OptionsDialogTouchListener(GLiveMain activity, CharSequence[][] answerRequest, CharSequence[][] unused, CharSequence[][] removeFriend, CharSequence[][] cancelRequest, CharSequence[][] addFriend) {
    mainActivity = activity;
    answerRequestItems = answerRequest;
    unusedItems = unused;
    removeFriendItems = removeFriend;
    cancelRequestItems = cancelRequest;
    addFriendItems = addFriend;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    float x = motionEvent.getX();
    float y = motionEvent.getY();
    boolean handled;
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        view.setBackgroundResource(R.drawable.options_button_pressed);
        handled = true;
        break;
      case MotionEvent.ACTION_UP:
        view.setBackgroundResource(R.drawable.options_button);
        // Bounds include the edges; a release outside, or while a dialog is open, only restores
        // the normal image.
        if (!(x < 0.0F) && !(x > view.getWidth()) && !(y < 0.0F) && !(y > view.getHeight()) && !GLiveMain.isOptionsDialogOpen) {
          GLiveMain.isOptionsDialogOpen = true;
          AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.activityContext);
          builder.setTitle(mainActivity.getString(GLiveMain.optionsDialogTitles[GLiveMain.language], this));
          // Flags are compared as strings, so any value but "1" counts as off. With friendFlag on,
          // requestFlag picks the answer-request or remove-friend list; otherwise inviteFlag picks
          // the cancel-request or add-friend list.
          if (GLiveMain.friendFlag.compareTo("1") == 0) {
            // Example: friendFlag "1" with requestFlag "1" gives the answer-request list, and with
            // requestFlag "0" it gives the remove-friend list.
            if (GLiveMain.requestFlag.compareTo("1") == 0) {
              builder.setItems(answerRequestItems[GLiveMain.language], new OptionsAnswerRequestClickListener(this));
            } else {
              builder.setItems(removeFriendItems[GLiveMain.language], new OptionsRemoveFriendClickListener(this));
            } 
          } else if (GLiveMain.inviteFlag.compareTo("1") == 0) {
            // Example: friendFlag "0" with inviteFlag "1" gives the cancel-request list, and both
            // "0" gives the add-friend list.
            builder.setItems(cancelRequestItems[GLiveMain.language], new OptionsCancelRequestClickListener(this));
          } else {
            builder.setItems(addFriendItems[GLiveMain.language], new OptionsAddFriendClickListener(this));
          } 
          builder.setOnCancelListener(new OptionsDialogCancelListener(this));
          // Stored in GLiveMain.currentDialog, replacing any earlier reference.
          GLiveMain.currentDialog = builder.create();
          GLiveMain.currentDialog.show();
          handled = true;
          break;
        }
        handled = true;
        break;
      // A move only updates the image to show whether the finger is still inside; it never opens
      // the dialog.
      case MotionEvent.ACTION_MOVE:
        if (!(x < 0.0F) && !(x > view.getWidth()) && !(y < 0.0F) && !(y > view.getHeight())) {
          view.setBackgroundResource(R.drawable.options_button_pressed);
        } else {
          view.setBackgroundResource(R.drawable.options_button);
        }
        handled = true;
        break;
      default:
        // Other actions return false, so the view does not consume them.
        handled = false;
        break;
    } 
    return handled;
  }
}
