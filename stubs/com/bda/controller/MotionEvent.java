// Stand-in for the MOGA pad SDK (outside SDK, not rebuilt): a pad stick event.
package com.bda.controller;

public final class MotionEvent {
    private final float x;
    private final float y;
    private final float z;
    private final float rz;

    /**
     * This stub keeps only the four axis values; eventTime, pointerId and both precisions are
     * dropped.
     */
    public MotionEvent(long eventTime, int pointerId, float x, float y, float z, float rz,
            float xPrecision, float yPrecision) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.rz = rz;
    }

    /** Axis value: 0 and 1 the left stick, 11 and 14 the right one. */
    public float a(int axis) {
        switch (axis) {
            case 0:
                return x;
            case 1:
                return y;
            case 11:
                return z;
            case 14:
                return rz;
            default:
                return 0f;
        }
    }
}
