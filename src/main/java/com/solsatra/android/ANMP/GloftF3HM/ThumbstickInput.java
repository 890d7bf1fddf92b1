/*
 * Common contract for a thumbstick: it takes touch events or direct positions, reports idle and
 * released state, and answers button queries with int values.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.MotionEvent;

public interface ThumbstickInput {
 

    public boolean onMotionEvent(MotionEvent event);
    public boolean isIdle();
    public int isButtonDown(int keyCode);
    public int getButtonValue(int keyCode);
    public void setPosition(float x, float y);
    public boolean isReleased();
}
