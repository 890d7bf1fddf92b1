// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.android;

import android.os.Bundle;

/** Gets the outcome of authorize or a dialog: values, server error, dialog error or cancel. */
public interface g {
    void a(Bundle values);

    void a(l error);

    void a(e error);

    void a();
}
