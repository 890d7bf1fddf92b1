// Stand-in for the Tapjoy SDK (outside SDK, not rebuilt): full-screen ad callbacks (a ready, a(int) failed).
package com.tapjoy;

public interface ae {
    void a();

    void a(int error);
}
