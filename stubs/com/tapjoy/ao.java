// Stand-in for the Tapjoy SDK (outside SDK, not rebuilt): video ad callbacks.
package com.tapjoy;

public interface ao {
    void a();

    void a(int error);

    void b();
}
