/*
 * Key mapping for one controller type. isConnected requires the device name to contain a fixed
 * manufacturer token and the configuration to show exposed navigation or a hard keyboard. The
 * device must also report a D-pad and no keyboard keys. While that check passes, key down and key
 * up both set the pad name and translate a few keys to gamepad button codes through GetKeyCode,
 * leaving all others unchanged. gamepadDetected records the outcome of detection and of
 * keyboard-source events.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.InputDevice;
import android.view.KeyEvent;

public final class ZEUS extends GamePad implements ZeusKeyCodes
{
	private boolean gamepadDetected = false;

	@Override
	public final boolean isConnected()
	{
		return isSonyController();
	}

	private boolean isSonyController()
	{
		if(GameController.activity != null)
		{
			// Build fields are joined as MANUFACTURER_MODEL and matched in upper case; any other
			// device returns false before the configuration is read.
			String deviceName = String.format("%s_%s", Build.MANUFACTURER, Build.MODEL);
			boolean isSony = deviceName.toUpperCase().indexOf("SONY") >= 0;
			if(!isSony)
				return false;

			Configuration config = GameController.activity.getResources().getConfiguration();
			// Exposed navigation or hard keyboard leads to the device check. Otherwise, if either
			// is hidden, gamepadDetected is cleared. Any remaining combination returns false and
			// leaves the flag unchanged.
			if(config.navigationHidden == Configuration.NAVIGATIONHIDDEN_NO || config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO)
			{
				ActivityManager activityManager = (ActivityManager) GameController.activity.getSystemService(Context.ACTIVITY_SERVICE);
				ConfigurationInfo[] deviceConfig = new ConfigurationInfo[1];
				deviceConfig[0] = activityManager.getDeviceConfigurationInfo();
	
				// If the device does not report a D-pad with no keyboard keys, the method falls
				// through to false and gamepadDetected keeps its earlier value.
				if(deviceConfig[0].reqNavigation == Configuration.NAVIGATION_DPAD && deviceConfig[0].reqKeyboardType == Configuration.KEYBOARD_NOKEYS)
				{
					gamepadDetected = true;
					return true;
				}
			}
			else if(config.navigationHidden == Configuration.NAVIGATIONHIDDEN_YES || config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES)
			{
				gamepadDetected = false;
				return false;
			}
		}

		return false;
	}

	// Remaps back, centre and 'N' keys to gamepad button codes; other keys pass through unchanged.
	private static int GetKeyCode(int key)
	{
		int keyCode = key;
		switch(key)
		{
			case KeyEvent.KEYCODE_BACK:
				keyCode = KeyEvent.KEYCODE_BUTTON_B;
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				keyCode = KeyEvent.KEYCODE_DPAD_UP;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				keyCode = KeyEvent.KEYCODE_BUTTON_A;
				break;
			case KeyEvent.KEYCODE_N:
				keyCode = KeyEvent.KEYCODE_BUTTON_Y;
				break;
			case KeyEvent.KEYCODE_BUTTON_X:
				keyCode = KeyEvent.KEYCODE_BUTTON_X;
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
			default:
				break;
		}
		return keyCode;
	}

	@Override
	public final int mapKeyDown(int keyCode, KeyEvent eventKey)
	{
		// Any event whose source equals SOURCE_KEYBOARD sets gamepadDetected, whatever the device
		// check below decides.
		if(eventKey.getSource() == InputDevice.SOURCE_KEYBOARD)
			gamepadDetected = true;

		// The device check runs on every key event, e.g. DPAD_CENTER returns KEYCODE_BUTTON_A on a
		// matching device and DPAD_CENTER unchanged elsewhere.
		if(isSonyController())
		{
			currentPadName = "ZEUS";
			keyCode = GetKeyCode(keyCode);
		}

		return keyCode;
	}

	@Override
	public final int mapKeyUp(int keyCode, KeyEvent eventKey)
	{
		// Mirrors mapKeyDown, so a press and its release map to the same code.
		if(eventKey.getSource() == InputDevice.SOURCE_KEYBOARD)
			gamepadDetected = true;

		if(isSonyController())
		{
			currentPadName = "ZEUS";
			keyCode = GetKeyCode(keyCode);
		}

		return keyCode;
	}
}
