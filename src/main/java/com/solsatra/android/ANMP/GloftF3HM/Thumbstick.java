/*
 * Turns thumbstick offsets into synthetic touch events sent to GameController.onTouch, moving a
 * point that starts at a base position. A state machine runs idle, pressed, dragging, released and
 * back to idle: startTouch leaves idle, and each advanceState call moves one step while
 * accumulating deltas into clamped offsets. State, counters, flags and the touch point are static,
 * so every instance shares them. Speeds, offsets and deltas belong to each instance. Left-hand and
 * inverted-landscape settings mirror the base position across the display.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.view.Display;
import android.view.MotionEvent;

public abstract class Thumbstick implements GameInputListener, ThumbstickInput
{
	/**
	 * Counters reset by startTouch. tapCount counts pressed-state steps and releaseCount counts
	 * released-state steps.
	 */
	static int tapCount;
	static int releaseCount;
	
	private static final int STATE_IDLE     = 0;
	private static final int STATE_PRESSED  = 1;
	private static final int STATE_DRAGGING = 2;
	private static final int STATE_RELEASED = 3;
	
	/**
	 * Reset returns the touch point to this default; baseX and baseY can be mirrored or overridden
	 * with SetXY.
	 */
	static int defaultBaseX = 720;
	static int defaultBaseY = 400;
	static int baseX = 720;
	static int baseY = 400;
	static int touchX = baseX;
	static int touchY = baseY;
	
	/**
	 * Static, so all Thumbstick instances share one state.
	 */
	private static int state = STATE_IDLE;
	static boolean touchStarted = false;
	static boolean touchEnded = false;
	static boolean dragStarted = false;
	static boolean leftHand = false;
	static boolean invertY = false;
	static boolean invertedLandscape = false;
	static boolean mirrorX = false;
	static boolean mirrorY = false;
	
	public String name        = "";
	public float speedX       = 10.0f;
	public float speedY       = 10.0f;
	public float offsetX      = 0.0f;
	public float offsetY      = 0.0f;
	public float deltaX       = 0.0f;
	public float deltaY       = 0.0f;
	public float maxOffsetX   = 0.0f;
	public float maxOffsetY   = 0.0f;

	/**
	 * Also resets the shared static state and flags, so creating any instance mid-drag returns
	 * every instance to idle.
	 */
	public Thumbstick() {
		state         = STATE_IDLE;
		touchStarted  = false;
		touchEnded    = false;
		dragStarted   = false;
		offsetX       = 0.0f;
		offsetY       = 0.0f;
		deltaX        = 0.0f;
		deltaY        = 0.0f;
		maxOffsetX    = 0.0f;
		maxOffsetY    = 0.0f;
	}

    public Thumbstick(String name, float speedX, float speedY)
    {
        this.name         = name;
        this.speedX       = speedX;
        this.speedY       = speedY;
        state = STATE_IDLE;
        touchStarted  = false;
        touchEnded    = false;
        dragStarted   = false;
        offsetX       = 0.0f;
        offsetY       = 0.0f;
        deltaX        = 0.0f;
        deltaY        = 0.0f;
        maxOffsetX    = 0.0f;
        maxOffsetY    = 0.0f;
    }

    /**
     * Moves only the touch point; the base position stays as it is.
     */
    public static void Reset()
    {    
        touchX = defaultBaseX;
        touchY = defaultBaseY;
    }

    /**
     * Mirrors the base through the display centre only when the setting changes. For example, on
     * 800x480 the base 720,400 becomes 80,80, and switching back gives 800-80 = 720. Undoing it
     * correctly needs the same display size.
     */
    public static void SetInvertLandScape(boolean value)
    {

        if(value && !invertedLandscape){

            Display display = GameController.activity.getWindow().getWindowManager().getDefaultDisplay();
            int w = display.getWidth();
            int h = display.getHeight();

            baseX = w - baseX;
            baseY = h - baseY;

            // These flags reverse the drag direction in dispatchTouch to match the mirrored base.
            mirrorX = true;
            mirrorY = true;

            invertedLandscape = true;

        }else if(!value && invertedLandscape){

            Display display = GameController.activity.getWindow().getWindowManager().getDefaultDisplay();
            int w = display.getWidth();
            int h = display.getHeight();

            baseX = w - baseX;
            baseY = h - baseY;

            mirrorX = false;
            mirrorY = false;

            invertedLandscape = false;
        }
    }

    public static void SetInvertY(boolean value)
    {
       invertY = value;
   }

    public static void SetInvertYOrientation(boolean value) {
        invertY = value;
    }

    /**
     * Mirrors only X; for example, at width 800 the base 720 becomes 80. Repeated calls with the
     * same value change nothing.
     */
    public static void SetLeftHand(boolean value)
    {
        if (!leftHand && value) {
            baseX = GameController.activity.getWindow().getWindowManager().getDefaultDisplay().getWidth() - baseX;
            leftHand = true;
        }
        else if (!value && leftHand) {
            int w = GameController.activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
            leftHand = false;
            baseX = w - baseX;
        }
    }

    /**
     * Sets the base directly and leaves the leftHand and landscape flags as they are, so a later
     * toggle mirrors this new value.
     */
    public static void SetXY(int x, int y)
    {
        baseX = x;
        baseY = y;
    }
	
	/**
	 * Sends action codes 1, 2 and 0 for the pressed, dragging and released states, and sends
	 * nothing while GameController is not visible. During dragging, the point moves by the
	 * truncated offset on every call, so offsetX 3.7 adds 3 each time. The Y step flips when
	 * exactly one of invertY and mirrorY is set.
	 */
	private void dispatchTouch()
	{
		if(GameController.visible)
		{
			switch(state)
			{
				case STATE_PRESSED:
					touchStarted = true;
					GameController.onTouch(1,touchX + 0,touchY + 0,0);
					break;
				case STATE_DRAGGING:
					dragStarted = true;
					touchX += (mirrorX ? -1 : 1 ) * 1 * (int) offsetX;
					touchY += (invertY ? -1 : 1 ) * 1 * (mirrorY ? -1 : 1 ) * (int) offsetY;
					GameController.onTouch(2,touchX,touchY,0);
					break;
				case STATE_RELEASED:
					touchEnded = true;
					GameController.onTouch(0,touchX,touchY,0);
					// After the release event the point snaps back to the base.
					touchX = baseX;
					touchY = baseY;
					break;
			}
		}
	}
	
	/**
	 * Pressed moves to dragging once touchStarted is set or on the second step. Dragging ends when
	 * isReleased() is true or both deltas are zero. A positive delta grows the offset up to the
	 * maximum; for example, offset 4 plus delta 2 with maximum 5 gives 5.
	 */
	private void stepState()
	{
		switch(state)
		{
		case STATE_PRESSED:
			tapCount++;
			if(touchStarted || tapCount > 1)
			{
				state = STATE_DRAGGING;
			}
			break;
		case STATE_DRAGGING:
			if(isReleased() || (deltaX == 0 && deltaY == 0))
			{
				state = STATE_RELEASED;
				break;
			}
			if(deltaX > 0)
			{
				offsetX += deltaX;
				if(offsetX >= maxOffsetX)
				{
					offsetX = maxOffsetX;
				}
			}
			else if(deltaX < 0)
			{
				offsetX += deltaX;
				if(offsetX <= maxOffsetX)
				{
					offsetX = maxOffsetX;
				}
			}
			if(deltaY > 0)
			{
				offsetY += deltaY;
				if(offsetY >= maxOffsetY)
				{
					offsetY = maxOffsetY;
				}
			}
			else if(deltaY < 0)
			{
				offsetY += deltaY;
				if(offsetY <= maxOffsetY)
				{
					offsetY = maxOffsetY;
				}
			}
			break;
		// Released takes two steps before idle; it then clears the deltas, offsets and limits.
		case STATE_RELEASED:
			releaseCount++;
			if(releaseCount > 1)
			{
				state = STATE_IDLE;
				deltaY = 0.0f;
				deltaX = 0.0f;
				offsetY = 0.0f;
				offsetX = 0.0f;
				maxOffsetY = 0.0f;
				maxOffsetX = 0.0f;
			}
			break;
		}
	}
	
	@Override
	public int getButtonValue(int buttonIndex)
	{
		// Returns its argument unchanged.
		return buttonIndex;
	}

	/**
	 * Public step with the same transitions as stepState; states 0 to 3 match the STATE_
	 * constants. Call it once per update after startTouch.
	 */
	public final void advanceState()
	{
		switch(state)
		{
		case 1:
			tapCount++;
			if(touchStarted || tapCount > 1)
			{
				state = 2;
			}
			break;
		case 2:
			if(isReleased() || (deltaX == 0 && deltaY == 0))
			{
				state = 3;
				break;
			}
			if(deltaX > 0)
			{
				offsetX += deltaX;
				if(offsetX >= maxOffsetX)
				{
					offsetX = maxOffsetX;
				}
			}
			else if(deltaX < 0)
			{
				offsetX += deltaX;
				if(offsetX <= maxOffsetX)
				{
					offsetX = maxOffsetX;
				}
			}
			if(deltaY > 0)
			{
				offsetY += deltaY;
				if(offsetY >= maxOffsetY)
				{
					offsetY = maxOffsetY;
				}
			}
			else if(deltaY < 0)
			{
				offsetY += deltaY;
				if(offsetY <= maxOffsetY)
				{
					offsetY = maxOffsetY;
				}
			}
			break;
		case 3:
			releaseCount++;
			if(releaseCount > 1)
			{
				state = 0;
				deltaY = 0.0f;
				deltaX = 0.0f;
				offsetY = 0.0f;
				offsetX = 0.0f;
				maxOffsetY = 0.0f;
				maxOffsetX = 0.0f;
			}
			break;
		}
	}

	@Override
	public void setPosition(float x, float y)
	{
	}

	@Override
	public boolean onMotionEvent(MotionEvent event) {

		// Always reports false and ignores the event.
		return false;
	}
	
	public final float getOffsetX()
	{
		return offsetX;
	}

	@Override
	public int isButtonDown(int index) {

		return index;
	}
	
	public final float getOffsetY()
	{
		return offsetY;
	}
	
	public final void startTouch()
	{
		// Ignored unless idle. It resets flags, counters and offsets, but keeps deltas and limits
		// as the caller set them.
		if(state == 0)
		{
			state = 1;
			touchStarted = false;
			touchEnded = false;
			dragStarted = false;
			tapCount = 0;
			releaseCount = 0;
			offsetX = 0.0f;
			offsetY = 0.0f;
		}
	}
}
