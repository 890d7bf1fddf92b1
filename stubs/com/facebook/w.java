// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

/** An error in a reply's graph object. */
public class w extends v {
    public w(String message) {
        super(message);
    }
}
