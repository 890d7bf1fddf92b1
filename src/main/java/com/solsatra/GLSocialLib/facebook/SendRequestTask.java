/*
 * Holds a message and recipient string and, when run on the UI thread, shows a request WebDialog
 * for the active session.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.facebook.widget.bq;

final class SendRequestTask implements Runnable {
    final String message;
    final String to;

    SendRequestTask(String message, String to) {
        this.message = message;
        this.to = to;
    }

    @Override
    public void run() {
        Bundle parameters = new Bundle();
        
        // appId is read at run time, so SetAppId must have run by then.
        parameters.putString("app_id", FacebookAndroidGLSocialLib.appId);
        parameters.putString("message", message);
        parameters.putString("to", to);

        // The dialog result goes to a RequestDialogCallback built with this task.
        WebDialog requestsDialog = (new bq(FacebookAndroidGLSocialLib.instance.activity, Session.getActiveSession(), parameters)).a(new RequestDialogCallback(this)).a();
        requestsDialog.show();
    }
}
