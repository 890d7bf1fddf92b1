package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

/**
 * Not friends yet: sends a friend request.
 */
final class OptionsFifthClickListener implements DialogInterface.OnClickListener {
  final OptionsDialogTouchListener parent;

  OptionsFifthClickListener(OptionsDialogTouchListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    GLiveMain.friendAction("1");
  }
}
