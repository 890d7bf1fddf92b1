// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

/** Gets the reply of a Request. */
public interface am {
    void a(Response response);
}
