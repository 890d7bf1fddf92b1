/*
 * Logs the Response it is given and passes it to FacebookAndroidGLSocialLib.ParseServerResponse
 * under the "deleteScore" label, holding the DeleteScoreTask that built it.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class DeleteScoreCallback
    implements am
{

    DeleteScoreCallback(DeleteScoreTask task)
    {
        deleteTask = task;
    }

    public final void a(Response response)
    {
        Log.i("FacebookAndroidGLSocialLib", "onCompleted");
        Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
        FacebookAndroidGLSocialLib.ParseServerResponse(response, "deleteScore");
    }

    final DeleteScoreTask deleteTask;
}
