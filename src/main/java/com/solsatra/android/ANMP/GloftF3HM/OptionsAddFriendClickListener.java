/*
 * Option-dialog choice that calls GLiveMain.friendAction with "1". The parent link is stored, but
 * this handler reads neither it nor the click arguments.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

/**
 * Not friends yet: sends a friend request.
 */
final class OptionsAddFriendClickListener implements DialogInterface.OnClickListener {
  final OptionsDialogTouchListener parent;

  OptionsAddFriendClickListener(OptionsDialogTouchListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    GLiveMain.friendAction("1");
  }
}
