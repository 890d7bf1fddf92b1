/*
 * Option-dialog choice that calls GLiveMain.friendAction with "0", the same call the remove-friend
 * choice makes. The stored parent and the click arguments are not read.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

/**
 * A friend request was sent to the shown player: cancels it.
 */
final class OptionsCancelRequestClickListener implements DialogInterface.OnClickListener {
  final OptionsDialogTouchListener parent;

  OptionsCancelRequestClickListener(OptionsDialogTouchListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    GLiveMain.friendAction("0");
  }
}
