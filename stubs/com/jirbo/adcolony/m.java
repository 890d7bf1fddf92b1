// Stand-in for the AdColony SDK (outside SDK, not rebuilt): video start/finish callbacks.
package com.jirbo.adcolony;

public interface m {
    void a();

    void b();
}
