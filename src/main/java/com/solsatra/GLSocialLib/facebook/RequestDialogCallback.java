package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;

import com.facebook.widget.bp;

final class RequestDialogCallback
  implements bp
{
  RequestDialogCallback(SendRequestTask paramSendRequestTask)
  {
  }

  /**
   * The request dialog's outcome ends in one native callback.
   */
  public final void a(Bundle paramBundle, com.facebook.v paramV)
  {
    FacebookAndroidGLSocialLib.ParseServerDialogResponse(paramBundle, paramV, "SendRequest");
  }
}
