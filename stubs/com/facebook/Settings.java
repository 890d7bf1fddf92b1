// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

public final class Settings {
    /** No server is reached, so there is no test server to choose. */
    public static void setMode(boolean testMode) {
    }
}
