/*
 * Dialog click handler that shifts positions past the missing entry before it opens a page.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

/**
 * Item dialog without the Facebook entry: its last item is Twitter, one place later in the
 * portal's pages.
 */
final class ItemDialogRemoveFacebookClickListener implements DialogInterface.OnClickListener {
  final ItemDialogTouchListener parent;

  ItemDialogRemoveFacebookClickListener(ItemDialogTouchListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Items 0 to 3 open pages 0 to 3, while item 4 opens page 5, so page 4 is never opened from
    // this dialog.
    GLiveMain.openPage(which < 4 ? which : which + 1);
  }
}
