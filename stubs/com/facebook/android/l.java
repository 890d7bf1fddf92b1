// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.android;

/** An error the server reports for a request or dialog. */
public class l extends FacebookError {
    public l(String message) {
        super(message);
    }
}
