// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.android;

/** A dialog that could not load. */
public class e extends Throwable {
    public e(String message) {
        super(message);
    }
}
