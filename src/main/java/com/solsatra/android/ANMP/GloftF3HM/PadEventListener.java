/*
 * Receives controller-library callbacks and feeds them into GameController. Key callbacks are
 * turned into android.view.KeyEvent objects and routed by the code from event.d() to onKeyDown or
 * onKeyUp, motion callbacks go to onMotion, and state callbacks set the ready flag. Key and state
 * callbacks do nothing while Game.ignorePadEvents is set, but the motion callback does not check
 * it.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.bda.controller.KeyEvent;
import com.bda.controller.MotionEvent;
import com.bda.controller.StateEvent;

final class PadEventListener implements com.bda.controller.h {

	public final void a(KeyEvent event)
	{
		if (!Game.ignorePadEvents) 
		{
			// By the Android constructor's parameter order, event.b() becomes the event time,
			// event.c() the action and event.d() the key code, with down time, repeat count, meta
			// state and flags all 0.
			android.view.KeyEvent convertedEvent = new android.view.KeyEvent(0,event.b(),event.c(),event.d(),0,0,-1,-1,0,1000);
			// The pad name is set before the switch, so a code matching no case still marks this
			// pad as current while sending no key call.
			GamePad.currentPadName = "POWERA";
			// Action 0 is a key press, anything else a release
			switch (event.d())
			{
				case PoweraKeyCodes.DPAD_UP:
					if (event.c() == 0)
						GameController.onKeyDown(PoweraKeyCodes.DPAD_UP, convertedEvent);
					else
						GameController.onKeyUp(PoweraKeyCodes.DPAD_UP,convertedEvent);
					break;
	
				case PoweraKeyCodes.DPAD_DOWN:
					if (event.c() == 0)
						GameController.onKeyDown(PoweraKeyCodes.DPAD_DOWN,convertedEvent);
					else
						GameController.onKeyUp(PoweraKeyCodes.DPAD_DOWN,convertedEvent);
					break;
	
				case PoweraKeyCodes.DPAD_LEFT:
					if (event.c() == 0)
						GameController.onKeyDown(PoweraKeyCodes.DPAD_LEFT,convertedEvent);
					else
						GameController.onKeyUp(PoweraKeyCodes.DPAD_LEFT,convertedEvent);
					break;
				case PoweraKeyCodes.DPAD_RIGHT:
					if (event.c() == 0)
						GameController.onKeyDown(PoweraKeyCodes.DPAD_RIGHT,convertedEvent);
					else
						GameController.onKeyUp(PoweraKeyCodes.DPAD_RIGHT,convertedEvent);
					break;
				// The face and shoulder cases pass a literal code rather than the case constant,
				// so editing PoweraKeyCodes does not change what they forward. X forwards 100 and C
				// forwards 99.
				case PoweraKeyCodes.BUTTON_X:
					if (event.c() == 0)
						GameController.onKeyDown(100,convertedEvent);
					else
						GameController.onKeyUp(100,convertedEvent);
					break;
				// A forwards 96 and B below forwards 97; R1 forwards 103 and L1 102, again
				// literals independent of PoweraKeyCodes.
				case PoweraKeyCodes.BUTTON_A:
					if (event.c() == 0)
						GameController.onKeyDown(96,convertedEvent);
					else
						GameController.onKeyUp(96,convertedEvent);
					break;
				case PoweraKeyCodes.BUTTON_C:
					if (event.c() == 0)
						GameController.onKeyDown(99,convertedEvent);
					else
						GameController.onKeyUp(99,convertedEvent);
					break;
				case PoweraKeyCodes.BUTTON_B:
					if (event.c() == 0)
						GameController.onKeyDown(97,convertedEvent);
					else
						GameController.onKeyUp(97,convertedEvent);
					break;
				case PoweraKeyCodes.BUTTON_R1:
					if (event.c() == 0)
						GameController.onKeyDown(103,convertedEvent);
					else
						GameController.onKeyUp(103,convertedEvent);
					break;
				case PoweraKeyCodes.BUTTON_L1:
					if (event.c() == 0)
						GameController.onKeyDown(102,convertedEvent);
					else
						GameController.onKeyUp(102,convertedEvent);
					break;
				// Start and Select forward their own PoweraKeyCodes values, like the D-pad cases
				// above.
				case PoweraKeyCodes.BUTTON_START:
					if (event.c() == 0)
						GameController.onKeyDown(PoweraKeyCodes.BUTTON_START,convertedEvent);
					else
						GameController.onKeyUp(PoweraKeyCodes.BUTTON_START,convertedEvent);				
					break;
				case PoweraKeyCodes.BUTTON_SELECT:
					if (event.c() == 0)
						GameController.onKeyDown(PoweraKeyCodes.BUTTON_SELECT,convertedEvent);
					else
						GameController.onKeyUp(PoweraKeyCodes.BUTTON_SELECT,convertedEvent);	
					break;
			}
		}
	}
	public final void a(MotionEvent event)
	{
		GamePad.currentPadName = "POWERA";
		 event.a(0);
		 event.a(1);
        // event.a(11) and event.a(14) go straight to onMotion, whatever Game.ignorePadEvents
        // holds.
        GameController.onMotion(event.a(11), event.a(14));
	}

	public final void a(StateEvent event) {
        if (Game.ignorePadEvents){
        	return;
        }
		// Only an event.d() of 1 is handled; under it event.c() 1 sets ready to true, 0 and 2 set
		// it false, and any other value leaves ready unchanged.
		switch (event.d()) {
        case 1:
            switch (event.c()) {
                case 0:
                    POWERA.ready = false;
                    break;
                case 1:
                	POWERA.ready = true;
                    break;
                case 2:
                	POWERA.ready = false;
                    break;
            }
            break;
		}
	}
}
