/*
 * Runnable that builds a POST request on me/scores carrying its score when
 * FacebookAndroidGLSocialLib reports publish permission. Without that permission it stores
 * PENDING_UPDATE_SCORE and the score in the library's shared pending fields, then passes a bg
 * built from the activity and publishPermissions to the active session's a method.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.bg;

final class UpdateScoreTask
    implements Runnable
{

    UpdateScoreTask(int score)
    {
        this.score = score;
    }

    public final void run()
    {
        Session session = Session.getActiveSession();
        if(!FacebookAndroidGLSocialLib.hasPublishPermission())
        {
            Log.d("FacebookAndroidGLSocialLib", "!hasPublishPermission()");
            FacebookAndroidGLSocialLib.pendingAction = FacebookAndroidGLSocialLib.PendingAction.PENDING_UPDATE_SCORE;
            // The score lives only in this task, so it is copied to the shared field alongside the
            // action. Another deferred update overwrites both values.
            FacebookAndroidGLSocialLib.pendingScore = score;
            session.a(new bg(FacebookAndroidGLSocialLib.instance.activity, FacebookAndroidGLSocialLib.publishPermissions));
            return;
        } else
        {
            String s = FacebookAndroidGLSocialLib.getAccessToken();
            Bundle bundle = new Bundle();
            bundle.putString("access_token", s);
            // Stored as an int under "score", next to the access token.
            bundle.putInt("score", score);
            // Its response reaches UpdateScoreCallback, which labels it "updateScore".
            new Request(Session.getActiveSession(), "me/scores", bundle, HttpMethod.POST, new UpdateScoreCallback(this)).d();
            return;
        }
    }

    final int score;
}
