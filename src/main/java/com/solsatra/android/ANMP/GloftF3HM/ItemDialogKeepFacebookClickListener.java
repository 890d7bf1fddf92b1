/*
 * Passes the clicked item position straight to GLiveMain.openPage, so item 2, for example, opens
 * page 2.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

/**
 * Item dialog with every page: each item opens the page of the same index.
 */
final class ItemDialogKeepFacebookClickListener implements DialogInterface.OnClickListener {
  final ItemDialogTouchListener parent;

  ItemDialogKeepFacebookClickListener(ItemDialogTouchListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    GLiveMain.openPage(which);
  }
}
