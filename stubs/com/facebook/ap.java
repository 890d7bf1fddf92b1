// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

/** Gets the reply of a friends request. */
public interface ap {
    void a(Response response);
}
