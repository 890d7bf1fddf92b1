/*
 * Answers a friend request from a two-item dialog. FRIEND_ID in the action URL is replaced by the
 * friend id; item 0 then loads it with "1" appended, item 1 with "0", and any other index does
 * nothing.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

final class FriendDialogClickListener implements DialogInterface.OnClickListener {
  final OptionsAnswerRequestClickListener parent;

  FriendDialogClickListener(OptionsAnswerRequestClickListener parentListener) {
    parent = parentListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (which == 0) {
      String url = GLiveMain.friendActionUrl.replace("FRIEND_ID", GLiveMain.friendId);
      GLiveMain.webView.loadUrl(url + "1");
    } 
    if (which == 1) {
      String url = GLiveMain.friendActionUrl.replace("FRIEND_ID", GLiveMain.friendId);
      GLiveMain.webView.loadUrl(url + "0");
    } 
  }
}
