package com.solsatra.android.ANMP.GloftF3HM;

import android.view.MotionEvent;

/**
 * Implementations differ: isIdle equals isReleased in one and is its opposite in the other.
 */
public interface ThumbstickInput {
 

    public boolean onMotionEvent(MotionEvent event);
    public boolean isIdle();
    public int isButtonDown(int keyCode);
    public int getButtonValue(int keyCode);
    public void setPosition(float x, float y);
    public boolean isReleased();
}
