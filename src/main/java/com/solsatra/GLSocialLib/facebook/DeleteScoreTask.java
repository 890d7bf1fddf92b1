/*
 * Runnable that builds a DELETE request on me/scores when FacebookAndroidGLSocialLib reports
 * publish permission. Without that permission it records PENDING_DELETE_SCORE in the shared
 * pendingAction field and passes a bg, built from the library's activity and publishPermissions,
 * to the active session's a method.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.bg;

final class DeleteScoreTask
    implements Runnable
{

    DeleteScoreTask()
    {
    }

    public final void run()
    {
        Session session = Session.getActiveSession();
        if(!FacebookAndroidGLSocialLib.hasPublishPermission())
        {
            Log.d("FacebookAndroidGLSocialLib", "!hasPublishPermission()");
            // The pending action is stored before the session call, so the shared field already
            // names the deferred operation when that call returns.
            FacebookAndroidGLSocialLib.pendingAction = FacebookAndroidGLSocialLib.PendingAction.PENDING_DELETE_SCORE;
            session.a(new bg(FacebookAndroidGLSocialLib.instance.activity, FacebookAndroidGLSocialLib.publishPermissions));
            return;
        } else
        {
            String s = FacebookAndroidGLSocialLib.getAccessToken();
            Bundle bundle = new Bundle();
            // The token is sent as an explicit request parameter alongside the session.
            bundle.putString("access_token", s);
            // Its response reaches DeleteScoreCallback, which labels it "deleteScore".
            new Request(Session.getActiveSession(), "me/scores", bundle, HttpMethod.DELETE, new DeleteScoreCallback(this)).d();
            return;
        }
    }
}
