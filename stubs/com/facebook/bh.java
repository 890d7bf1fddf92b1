// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Request to open a session for read. */
public class bh {
    final Activity activity;
    final List<String> permissions = new ArrayList<String>();
    bk callback;

    public bh(Activity activity) {
        this.activity = activity;
    }

    /** There is one way to log in here, so the behaviour chooses nothing. */
    public void b(SessionLoginBehavior behavior) {
    }

    public void b(bk callback) {
        this.callback = callback;
    }

    public void b(List<String> permissions) {
        this.permissions.addAll(permissions);
    }
}
