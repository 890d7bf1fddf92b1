// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.internal;

public final class Utility {
    /** No server is reached, so there is no test server to choose. */
    public static void setMode(boolean testMode) {
    }
}
