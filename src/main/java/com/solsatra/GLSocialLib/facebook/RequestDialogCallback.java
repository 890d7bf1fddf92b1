/*
 * Hands the dialog's result bundle and error, both unchanged, to
 * FacebookAndroidGLSocialLib.ParseServerDialogResponse under the "SendRequest" key.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;

import com.facebook.widget.bp;

final class RequestDialogCallback
  implements bp
{
  RequestDialogCallback(SendRequestTask task)
  {
  }

  /**
   * The request dialog's outcome ends in one native callback.
   */
  public final void a(Bundle values, com.facebook.v error)
  {
    FacebookAndroidGLSocialLib.ParseServerDialogResponse(values, error, "SendRequest");
  }
}
