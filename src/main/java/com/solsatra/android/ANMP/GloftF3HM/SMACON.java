/*
 * Adapts an input-method-based gamepad, identified by the ID "com.smaconime/.SmaconIME", to
 * GamePad. Key presses and releases pass through one remapping table. isConnected counts the pad
 * as present only while that input method is the system default. showInputMethod opens the system
 * picker so the user can switch to it. Every path reads GameController.activity.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Service;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class SMACON extends GamePad  implements SmaconKeyCodes
{	
	public SMACON() 
    {
    }
    
    /**
     * Scans the enabled input methods, not merely the installed ones, for an exact ID match. It
     * needs GameController.activity to be non-null.
     */
    private static boolean CheckActivedIME(){
    	InputMethodManager imManager = (InputMethodManager) GameController.activity.getSystemService(Service.INPUT_METHOD_SERVICE);
    	List<InputMethodInfo> mlist = imManager.getEnabledInputMethodList();
    	int sz = mlist.size();
    	for (int i = 0; i < sz; i ++) {
	      	if ("com.smaconime/.SmaconIME".equals(mlist.get(i).getId()))
	      		return true;
    	}        	
    	return false;
    }
    
    /**
     * Only four codes change: DPAD_CENTER becomes BUTTON_X, BUTTON_Y becomes BUTTON_B, BUTTON_X
     * becomes BUTTON_A, and BACK becomes BUTTON_Y. Every other case, listed or not, comes back
     * unchanged. For example, an incoming BUTTON_X leaves as BUTTON_A.
     */
    private static int GetKeyCode(int key){
		int keyCode = key;
		switch (key)
		{
			case KeyEvent.KEYCODE_DPAD_CENTER:
				keyCode = KeyEvent.KEYCODE_BUTTON_X;
				break;
			case KeyEvent.KEYCODE_BUTTON_Y:
				keyCode = KeyEvent.KEYCODE_BUTTON_B;
				break;
			case KeyEvent.KEYCODE_BUTTON_L1:
				keyCode = KeyEvent.KEYCODE_BUTTON_L1;
				break;
			case KeyEvent.KEYCODE_BUTTON_R1:
				keyCode = KeyEvent.KEYCODE_BUTTON_R1;
				break;
			case KeyEvent.KEYCODE_BUTTON_L2:
				keyCode = KeyEvent.KEYCODE_BUTTON_L2;
				break;
			case KeyEvent.KEYCODE_BUTTON_R2:
				keyCode = KeyEvent.KEYCODE_BUTTON_R2;
				break;
			case KeyEvent.KEYCODE_BUTTON_START:
				keyCode = KeyEvent.KEYCODE_BUTTON_START;
				break;
			case KeyEvent.KEYCODE_BUTTON_SELECT:
				keyCode = KeyEvent.KEYCODE_BUTTON_SELECT;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				keyCode = KeyEvent.KEYCODE_DPAD_UP;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
				break;
			case KeyEvent.KEYCODE_BUTTON_X:
				keyCode = KeyEvent.KEYCODE_BUTTON_A;
				break;
			case KeyEvent.KEYCODE_BACK:
				keyCode = KeyEvent.KEYCODE_BUTTON_Y;
				break;
			default:
				break;
		}
		return keyCode;
	}
    
    /**
     * Down and up use the same table, so each remapped press is matched by a release of the same
     * code.
     */
    @Override
    public final int mapKeyDown(int keyCode, KeyEvent event)
    {
    	return GetKeyCode(keyCode);
    }
    @Override
    public final int mapKeyUp(int keyCode, KeyEvent event)
    {
    	return GetKeyCode(keyCode);
    }
    
    @Override
    public final boolean isConnected()
    {
        if(GameController.activity != null)
        {
            // DEFAULT_INPUT_METHOD holds the ID of the currently selected keyboard.
            String currents = Settings.Secure.getString(GameController.activity.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);
            if (currents != null && currents.equals("com.smaconime/.SmaconIME"))
            {
            	return true;
            }
        }
        return false;
    }

    @Override
    public final void showInputMethod()
    {
        if(GameController.activity != null)
        {
        	String currents = Settings.Secure.getString(GameController.activity.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        	// Shows the picker when the default is unknown (null), even if the pad is not enabled.
        	// It also shows it when another method is default and the pad's method is enabled. If
        	// the pad is already default, or not enabled, nothing happens.
        	if (currents == null || (!currents.equals("com.smaconime/.SmaconIME") && CheckActivedIME())) {

    			InputMethodManager imm = (InputMethodManager)GameController.activity.getSystemService(Service.INPUT_METHOD_SERVICE);
    			imm.showInputMethodPicker();
            }
        }
        
    }

}
