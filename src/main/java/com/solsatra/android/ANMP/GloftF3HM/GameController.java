/*
 * Routes input from three pad drivers and their thumbsticks to native code. gamePads, padNames and
 * thumbsticks are parallel arrays that share one index. detectConnected picks the active index:
 * the only connected pad, or, when several are connected, the one whose name equals
 * GamePad.currentPadName. The key, motion and tick handlers forward that index's mapped values
 * through native calls. onCreate must run first so every pad gets the activity before nativeInit.
 * SendTouch advances the active thumbstick, then may reset currentPadName to padNames[1].
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class GameController implements GameInputListener
{
	public static Activity activity;
	/**
	 * Index i means the same pad in all three arrays, and loops bounded by thumbsticks.length also
	 * index gamePads, so the arrays must keep the same length and order.
	 */
	public static GamePad[] gamePads	= { new POWERA(), new SMACON(), new ZEUS() };
	private static String[] padNames    = { "POWERA" , "SMACON" , "ZEUS" };
	private static Thumbstick[] thumbsticks = { new AnalogThumbstick(padNames[0], 10.f, 8.0f),
												new KeyThumbstick(padNames[1], 15.f, 12.0f),
												new MotionThumbstick(padNames[2], 1.0f, 0.8f)};
	public static boolean visible = true;
	private static ComboKey comboKey = new ComboKey();
	/**
	 * onMotion sets this, and detectConnected reports a released stick to native only for this
	 * index.
	 */
	public static int activePadIndex = 0;
	
	public static void Reset()
	{
		Thumbstick.Reset();
	}
	
	private static void ResetToDefault()
	{
		// Keeps the current name while any connected pad other than index 1 has a stick not
		// released; otherwise currentPadName becomes padNames[1]. Example: pad 0 connected with
		// its stick held keeps the name, and releasing the stick resets it.
		boolean isDefaultPad = true;
		for (int i = 0; i < thumbsticks.length; ++i){
			if (gamePads[i].isConnected()) {
				if ( i != 1 ){	//SMACON
					if (!thumbsticks[i].isReleased()) {
						isDefaultPad = false;
						break;
					}
				}
			}
		}
		
		if (isDefaultPad){
			GamePad.currentPadName = padNames[1];	//SMACON
		}
	}
	
	public static void SendTouch(){
		for(int i=0;i<thumbsticks.length;i++){
			// Each detectConnected call here also re-runs its release report to native; only the
			// index it returns is advanced and sent.
			if (gamePads[i].isConnected() && (i == detectConnected())) {
				thumbsticks[i].advanceState();
				nativeOnMotion(GamePad.currentPadName, thumbsticks[i].getOffsetX(), thumbsticks[i].getOffsetY());
			}
		}
		for(int i=0;i<gamePads.length;i++){
			if (gamePads[i].isConnected() && (i == detectConnected())) gamePads[i].sendTouch();
		}
		// Runs after sending, so a name change here only affects the next detectConnected call.
		ResetToDefault();
	}
	
	public static void SetInvertLandscape(boolean InvertLandScape) {
		Thumbstick.SetInvertLandScape(InvertLandScape);
	}
	
	public static void SetInvertY(boolean InvertY) {
		Thumbstick.SetInvertY(InvertY);
	}
	
	public static void SetLeftHand(boolean LeftHand) {
		Thumbstick.SetLeftHand(LeftHand);
	}
	
	public static void SetVisible(boolean b) {
		visible = b;
	}
	
	static public void SetXY(int a, int b) {
		Thumbstick.SetXY(a,b);
	}
	
	/**
	 * Returns a pad index or -1. Example: pads 0 and 2 connected with currentPadName "ZEUS" gives
	 * 2. With the name "SMACON" while pad 1 is disconnected, it gives -1. Every call first sends
	 * nativeOnThumbTickUp if the active stick is released.
	 */
	static public int detectConnected()
	{
		//report thumbstick release to native
		for (int i = 0; i < thumbsticks.length; ++i) {
			if (thumbsticks[i].isReleased() && activePadIndex == i) {
				nativeOnThumbTickUp();
			}
		}
		//detecting
		int connectedCount = 0;
		for (int i = 0; i < padNames.length; ++i) {
			connectedCount += gamePads[i].isConnected() ? 1 : 0;
		}
		//only 1 device
		if ( connectedCount == 1 ){
			for (int i = 0; i < padNames.length; ++i){
				if (gamePads[i].isConnected()) return i;
			}
		} else if ( connectedCount > 1){
			for (int i = 0; i < padNames.length; ++i){
				// compareTo returning 0 means exact, case-sensitive string equality.
				if (gamePads[i].isConnected() && (padNames[i].compareTo(GamePad.currentPadName) == 0)){
					Log.i("", "Controller connected: " + i);
					return i;
				}
			}
		}
		return -1;
	}
	
	static public boolean isConnected() {
		boolean isConnecting = false;
		for (int i = 0; i < gamePads.length; ++i) {
			if (gamePads[i].isConnected()) {
				isConnecting = true;
				break;
			}
		}
		return isConnecting;
	}
	
	/* Input In Native */
	public static native void nativeInit();	
	
	public static native void nativeOnThumbTickUp();
	
	public static native void nativeOnMotion(String padName, float x, float y);
	
	public static void onCreate(Activity activity) {
		GameController.activity = activity;
		for (int i = 0; i < gamePads.length; ++i) {
			gamePads[i].onCreate(activity);
		}
		nativeInit();
	}

	public static void onDestroy() {
		for (int i = 0; i < gamePads.length; ++i) {
			gamePads[i].onDestroy();
		}
	}

	/**
	 * Every pad maps the key. When a pad is selected, native gets that pad's mapped code, as on
	 * key up. Only when no pad is selected does the key pass through comboKey first.
	 */
	public static void onKeyDown(int keyCode, KeyEvent msg) {
		if (Game.gameActive){
			Log.i("GameController", "Input Key Down: " + keyCode);
			// Each index runs the key through its thumbstick, then its pad, so one array holds
			// every pad's view of the key.
			int[] mappedKeyCodes = new int[thumbsticks.length];
			for (int i = 0; i < thumbsticks.length; ++i) {
				mappedKeyCodes[i] = thumbsticks[i].getButtonValue(keyCode);
				mappedKeyCodes[i] = gamePads[i].mapKeyDown(mappedKeyCodes[i], msg);
			}
			//handel combokey for SmaCon
			int index = detectConnected();
			if (index != -1) {
				Game.nativeOnKeyDown(mappedKeyCodes[index]);
			} else {
				keyCode = comboKey.keyDown(keyCode);
				Game.nativeOnKeyDown(keyCode);
			}
		}
	}

	public static void onKeyUp(int keyCode, KeyEvent msg) {
		
		// While the splash is running and closing, B closes it and the event is consumed, so no
		// key up reaches native even if the game is active.
		if (keyCode == KeyEvent.KEYCODE_BUTTON_B && Game.splashScreen!=null) {
	    	if (SplashScreen.isRunning){   		
	    		if (SplashScreen.isClosing) {
	    			Game.splashScreen.closeSplash();
	    			return;
	    		}
	    	} 
	    } 
		
		if (Game.gameActive) {
			Log.i("GameController", "Input key up: " + keyCode);
			int[] mappedKeyCodes = new int[thumbsticks.length];
			for (int i = 0; i < thumbsticks.length; ++i) {
				mappedKeyCodes[i] = thumbsticks[i].isButtonDown(keyCode);
				mappedKeyCodes[i] = gamePads[i].mapKeyUp(mappedKeyCodes[i], msg);
			}
			//handel combokey for SmaCon
			int index = detectConnected();
			if (index != -1) {
				keyCode = mappedKeyCodes[index];
				// Here comboKey receives the pad-mapped code; in the else branch it receives the
				// raw keyCode.
				Game.nativeOnKeyUp(comboKey.keyUp(keyCode));
			} else {
				Game.nativeOnKeyUp(comboKey.keyUp(keyCode));
			}
		}
	}
	
	static public void onMotion(float x, float y) {
		for (int i = 0; i < thumbsticks.length; ++i) {
			if (gamePads[i].isConnected()) {
				// Every connected pad is updated in turn, so activePadIndex ends as the highest
				// connected index. Native always gets currentPadName, not that pad's own name.
				activePadIndex = i;
				thumbsticks[i].setPosition(x, y);
				nativeOnMotion(GamePad.currentPadName, x, y);
			}
		}
	}

	public static void onPause() {
		for (int i = 0; i < gamePads.length; ++i) {
			gamePads[i].onPause();
		}
	}

	public static void onResume() {
		for (int i = 0; i < gamePads.length; ++i) {
			gamePads[i].onResume();
		}
	}

	public static void onTouch(int action, int x, int y, int id) {
		Game.nativeOnTouch(action, x, y, id);
	}

	public static boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		if(GameController.visible) {
			Log.i("GameController", "ontoucjEvent");
			for (int i = 0; i < thumbsticks.length; ++i) {
				// Each thumbstick sees the event; the result is true if any of them handled it,
				// and false whenever the controls are hidden.
				handled |= thumbsticks[i].onMotionEvent(event);
			}
		}
		return handled;
	}
	
	public static void showInputMethod() {
		for (int i = 0; i < gamePads.length; ++i) {
			gamePads[i].showInputMethod();
		}
	}
}
