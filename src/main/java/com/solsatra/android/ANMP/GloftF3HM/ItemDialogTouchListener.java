/*
 * Drives the item button: it shows a pressed image while the finger is inside, and a release
 * inside opens a list dialog of items in the current language. GLiveMain.needToRemoveFacebook()
 * picks which list and click listener are used. The shared isItemDialogOpen flag stops a second
 * dialog from opening until the cancel listener clears it.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

final class ItemDialogTouchListener implements View.OnTouchListener {
  final GLiveMain mainActivity;
  /**
   * Both tables are indexed first by GLiveMain.language, giving one item list per language.
   */
  final CharSequence[][] itemsRemoveFacebook;
  final CharSequence[][] itemsKeepFacebook;

  ItemDialogTouchListener(GLiveMain activity, CharSequence[][] removeFacebookItems, CharSequence[][] keepFacebookItems) {
    this.mainActivity = activity;
    this.itemsRemoveFacebook = removeFacebookItems;
    this.itemsKeepFacebook = keepFacebookItems;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    float x = motionEvent.getX();
    float y = motionEvent.getY();
    boolean handled;
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        view.setBackgroundResource(R.drawable.item_button_pressed);
        handled = true;
        break;
      case MotionEvent.ACTION_UP:
        view.setBackgroundResource(R.drawable.item_button);
        // A release counts only within the view's bounds, edges included, so x equal to the width
        // still opens the dialog; a release outside only restores the normal image.
        if (!(x < 0.0F) && !(x > view.getWidth()) && !(y < 0.0F) && !(y > view.getHeight()) && !GLiveMain.isItemDialogOpen) {
          GLiveMain.isItemDialogOpen = true;
          AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.activityContext);
          builder.setTitle(mainActivity.getString(GLiveMain.itemDialogTitles[GLiveMain.language], this));
          if (GLiveMain.needToRemoveFacebook()) {
            builder.setItems(itemsRemoveFacebook[GLiveMain.language], new ItemDialogRemoveFacebookClickListener(this));
          } else {
            builder.setItems(itemsKeepFacebook[GLiveMain.language], new ItemDialogKeepFacebookClickListener(this));
          } 
          builder.setOnCancelListener(new ItemDialogCancelListener(this));
          // The dialog is kept in GLiveMain.currentDialog, replacing any earlier reference.
          GLiveMain.currentDialog = builder.create();
          GLiveMain.currentDialog.show();
          handled = true;
          break;
        }
        handled = true;
        break;
      case MotionEvent.ACTION_MOVE:
        if (!(x < 0.0F) && !(x > view.getWidth()) && !(y < 0.0F) && !(y > view.getHeight())) {
          view.setBackgroundResource(R.drawable.item_button_pressed);
        } else {
          view.setBackgroundResource(R.drawable.item_button);
        }
        handled = true;
        break;
      default:
        // Other actions return false, so this view does not consume them.
        handled = false;
        break;
    } 
    return handled;
  }
}
