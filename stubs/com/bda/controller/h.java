// Stand-in for the MOGA pad SDK (outside SDK, not rebuilt): pad event callbacks.
package com.bda.controller;

public interface h {
    void a(KeyEvent event);

    void a(MotionEvent event);

    void a(StateEvent event);
}
