// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

public enum SessionLoginBehavior {
    SSO_WITH_FALLBACK
}
