// Stand-in for the MOGA pad SDK (outside SDK, not rebuilt): a pad key event.
package com.bda.controller;

public final class KeyEvent {
    private final long eventTime;
    private final int action;
    private final int keyCode;

    public KeyEvent(long eventTime, int action, int keyCode) {
        this.eventTime = eventTime;
        this.action = action;
        this.keyCode = keyCode;
    }

    public long b() {
        return eventTime;
    }

    /** 0 pressed, else released. */
    public int c() {
        return action;
    }

    public int d() {
        return keyCode;
    }
}
