/*
 * Replaces the options dialog with a second Accept/Decline list, whose choices
 * FriendDialogClickListener handles by reaching back through this listener.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The shown player asked to be friends: asks whether to accept or decline.
 */
final class OptionsAnswerRequestClickListener implements DialogInterface.OnClickListener {
  final OptionsDialogTouchListener parent;

  OptionsAnswerRequestClickListener(OptionsDialogTouchListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Cleared first, because an item list closes its dialog once an item is picked.
    GLiveMain.isOptionsDialogOpen = false;
    AlertDialog.Builder builder = new AlertDialog.Builder(parent.mainActivity.activityContext);
    builder.setItems(new CharSequence[] {"Accept", "Decline"}, new FriendDialogClickListener(this));
    // Kept in GLiveMain.currentDialog so other code can reach the shown dialog; item 0 is Accept
    // and item 1 is Decline.
    GLiveMain.currentDialog = builder.create();
    GLiveMain.currentDialog.show();
  }
}
