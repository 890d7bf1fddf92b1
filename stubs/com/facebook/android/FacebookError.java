// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.android;

public class FacebookError extends RuntimeException {
    public FacebookError(String message) {
        super(message);
    }
}
