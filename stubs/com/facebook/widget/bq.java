// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.Session;

/** Builds a requests WebDialog. */
public class bq extends bo {
    public bq(Context context, Session session, Bundle parameters) {
        super(context, session, parameters);
    }
}
