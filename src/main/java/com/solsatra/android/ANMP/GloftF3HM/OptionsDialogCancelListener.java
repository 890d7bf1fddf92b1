/*
 * Clears GLiveMain.isOptionsDialogOpen when the options dialog is cancelled, so the next release
 * on the options button can open it again.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

final class OptionsDialogCancelListener implements DialogInterface.OnCancelListener {
  final OptionsDialogTouchListener parent;

  OptionsDialogCancelListener(OptionsDialogTouchListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    GLiveMain.isOptionsDialogOpen = false;
  }
}
