/*
 * Base for pad drivers: every hook does nothing or passes the key code through, and isConnected
 * returns false, so subclasses override only what they support.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.view.KeyEvent;

public abstract class GamePad {
	/**
	 * Shared across all pads; GameController compares it with padNames when more than one pad is
	 * connected.
	 */
	public static String currentPadName = "SMACON";

	int mapKeyDown(int keyCode, KeyEvent msg) {return keyCode;};
	int mapKeyUp(int keyCode, KeyEvent msg) {return keyCode;};
	
	boolean isConnected()		{return false;}
	void onCreate(Activity activity)	{;}
	void onDestroy()			{;}
	void onPause() 				{;}
	void onResume()				{;}
	
	void showInputMethod()		{;}
	
	void sendTouch()			{;}
	
}
