// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.Session;

/** Builds a feed WebDialog. */
public class bo {
    private final Context context;
    private bp listener;

    public bo(Context context, Session session, Bundle parameters) {
        this.context = context;
    }

    public bo a(bp listener) {
        this.listener = listener;
        return this;
    }

    public WebDialog a() {
        return new WebDialog(context, listener);
    }
}
