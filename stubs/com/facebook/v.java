// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

/** An SDK error; d() is its message. */
public class v extends RuntimeException {
    public v(String message) {
        super(message);
    }

    public final String d() {
        return getMessage();
    }
}
