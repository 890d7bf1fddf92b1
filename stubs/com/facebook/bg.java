// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

import android.app.Activity;

import java.util.List;

/** Request for more permissions on a session. */
public class bg {
    final Activity activity;
    final List<String> permissions;

    public bg(Activity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }
}
