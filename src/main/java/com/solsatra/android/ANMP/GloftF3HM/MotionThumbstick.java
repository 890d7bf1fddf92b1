/*
 * Turns touchpad motion events into stick deltas. Each move yields the distance travelled since
 * the previous event, with y measured from the bottom of the display so that up is positive. Both
 * deltas are then multiplied by speedX and speedY and copied into the max offsets. A zero result
 * on both axes sets the flag that isIdle and isReleased report; any other result calls startTouch.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.Display;
import android.view.InputDevice;
import android.view.MotionEvent;

public final class MotionThumbstick extends Thumbstick{

    int touchStartX;
    int touchStartY;


   private boolean released = false;

    public MotionThumbstick(String name, float touchInputCoveragePercentageX, float touchInputCoveragePercentageY)
    {
        super(name, 1.0f, 0.8f);
        touchStartY = 0;
        touchStartX = 0;

    }


    @Override
    public final boolean onMotionEvent(MotionEvent event)
    {
        boolean processed = false;
        // This is an equality test, not a bit test, so a source that carries the touchpad bits
        // plus others is not handled and the method returns false.
        if(InputDevice.SOURCE_TOUCHPAD == event.getSource())
        {
            processed = true;
            // Marks this stick as the current pad for any touchpad event, before the action is
            // looked at.
            GamePad.currentPadName = name;
            
            Display display = GameController.activity.getWindow().getWindowManager().getDefaultDisplay();
             int width = display.getWidth();
             int height = display.getHeight();
             switch(event.getAction()){
	            case MotionEvent.ACTION_DOWN: 
	            	
	            	touchStartX = (int)event.getX();	// touch down
	            	// Y is flipped against the display height: at height 720, a touch at y=700 is
	            	// stored as 20.
	            	touchStartY = height - (int)event.getY();
	            	break;
	            case MotionEvent.ACTION_UP: // touch up
	            	// Resetting the start point and the deltas makes the scaled result zero below,
	            	// which sets released.
	            	touchStartX = 0;
	            	touchStartY = 0;
	            	deltaX = 0;
	            	deltaY = 0;
	            	break;
	            case MotionEvent.ACTION_MOVE:
	            	// touch moved
	            	deltaX = (int)event.getX() - touchStartX;
	            	// Example at height 720: start (100, 20), then a move to x=130, y=690 gives
	            	// deltaX 30 and deltaY (720-690)-20 = 10. The start point then moves along, so
	            	// the next move is measured from here.
	            	deltaY = (height - (int)event.getY()) - touchStartY;
	            	touchStartX = (int)event.getX();
	            	touchStartY = height - (int)event.getY();
	            	break;
        }
            // Scaling runs after the switch for every action, so the stored deltas are always the
            // scaled values.
            deltaX = this.deltaX * this.speedX;
            deltaY = this.deltaY * this.speedY;
            maxOffsetX = deltaX;
            maxOffsetY = deltaY;
            if(deltaX == 0.0f && deltaY == 0.0f )
            {
                released = true;
            } else
            {
                released = false;
                startTouch();
            }
        }
        
        return processed;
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
