// Stand-in for the Tapjoy SDK (outside SDK, not rebuilt): daily reward ad callbacks (a ready, a(int) failed).
package com.tapjoy;

public interface o {
    void a();

    void a(int error);
}
