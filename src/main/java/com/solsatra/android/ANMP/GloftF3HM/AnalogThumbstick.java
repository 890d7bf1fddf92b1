/*
 * Drives a stick from direct x/y values: setPosition multiplies them by speedX and speedY, stores
 * the result as both delta and max offset, and calls startTouch unless both results are zero.
 */
package com.solsatra.android.ANMP.GloftF3HM;

public final class AnalogThumbstick extends Thumbstick{
 boolean released = false;


    public AnalogThumbstick(String name, float touchInputCoveragePercentageX, float touchInputCoveragePercentageY)
    {
        super(name, 10.0f, 8.0f);
    }

    @Override
    public final void setPosition(float x, float y)
    {
        deltaX = x * speedX;
        deltaY = y * speedY;
        this.maxOffsetX = deltaX;
        this.maxOffsetY = deltaY;
        // A zero position on both axes marks the stick released. isIdle and isReleased return this
        // same flag, so a released stick also counts as idle.
        if(deltaX == 0.0f && deltaY== 0.0f)
        {
            released = true;
        } else
        {
            released = false;
            startTouch();
        }
    }

    
    @Override
    public final boolean isIdle()
    {
         return released;
    }

    @Override
    public final boolean isReleased()
    {
    	return released;
    }
}
