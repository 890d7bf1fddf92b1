package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

/**
 * A friend request was sent to the shown player: cancels it.
 */
final class OptionsFourthClickListener implements DialogInterface.OnClickListener {
  final OptionsDialogTouchListener parent;

  OptionsFourthClickListener(OptionsDialogTouchListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    GLiveMain.friendAction("0");
  }
}
