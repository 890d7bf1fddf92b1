/*
 * Calls GLiveMain.friendAction with "0" exactly as the cancel-request choice does, so both undo a
 * link through one code path; parent is only stored.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

/**
 * Friends already: ends the friendship.
 */
final class OptionsRemoveFriendClickListener implements DialogInterface.OnClickListener {
  final OptionsDialogTouchListener parent;

  OptionsRemoveFriendClickListener(OptionsDialogTouchListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    GLiveMain.friendAction("0");
  }
}
