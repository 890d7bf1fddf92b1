/*
 * Clears GLiveMain.isItemDialogOpen when the item dialog is cancelled, so the next release on the
 * item button can open it again.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

final class ItemDialogCancelListener implements DialogInterface.OnCancelListener {
  final ItemDialogTouchListener parent;

  ItemDialogCancelListener(ItemDialogTouchListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    GLiveMain.isItemDialogOpen = false;
  }
}
