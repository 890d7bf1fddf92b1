// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

/** The user cancelled the operation. */
public class x extends v {
    public x(String message) {
        super(message);
    }
}
