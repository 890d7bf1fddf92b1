// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.widget;

import android.os.Bundle;

import com.facebook.v;

/** Gets the outcome of a WebDialog: its values, or an error. */
public interface bp {
    void a(Bundle values, v error);
}
