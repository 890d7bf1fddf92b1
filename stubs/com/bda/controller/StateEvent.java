// Stand-in for the MOGA pad SDK (outside SDK, not rebuilt): a pad state change (state 1 is the connection: 0 off, 1 on, 2 connecting).
package com.bda.controller;

public final class StateEvent {
    private final int state;
    private final int action;

    public StateEvent(int state, int action) {
        this.state = state;
        this.action = action;
    }

    public int c() {
        return action;
    }

    public int d() {
        return state;
    }
}
