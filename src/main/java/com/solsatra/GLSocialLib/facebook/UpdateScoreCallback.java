/*
 * Logs the Response it is given and passes it to FacebookAndroidGLSocialLib.ParseServerResponse
 * under the "updateScore" label, holding the UpdateScoreTask that built it.
 */
package com.solsatra.GLSocialLib.facebook;

import android.util.Log;

import com.facebook.Response;
import com.facebook.am;

final class UpdateScoreCallback
    implements am
{

    UpdateScoreCallback(UpdateScoreTask task)
    {
        updateTask = task;
    }

    public final void a(Response response)
    {
        Log.i("FacebookAndroidGLSocialLib", "onCompleted");
        Log.i("FacebookAndroidGLSocialLib", "Received Response = " + response);
        FacebookAndroidGLSocialLib.ParseServerResponse(response, "updateScore");
    }

    final UpdateScoreTask updateTask;
}
