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
    
    private static int GetKeyCode(int k){
		int kk = k;
		switch (k)
		{
			case 23:
				kk = 99;
				break;
			case 100:
				kk = 97;
				break;
			case 102:
				kk = 102;
				break;
			case 103:
				kk = 103;
				break;
			case 104:
				kk = 104;
				break;
			case 105:
				kk = 105;
				break;
			case 108:
				kk = 108;
				break;
			case 109:
				kk = 109;
				break;
			case 21:
				kk = 21;
				break;
			case 22:
				kk = 22;
				break;
			case 19:
				kk = 19;
				break;
			case 20:
				kk = 20;
				break;
			case 99:
				kk = 96;
				break;
			case 4:
				kk = 100;
				break;
			default:
				break;
		}
		return kk;
	}
    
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
        	if (currents == null || (!currents.equals("com.smaconime/.SmaconIME") && CheckActivedIME())) {

    			InputMethodManager imm = (InputMethodManager)GameController.activity.getSystemService(Service.INPUT_METHOD_SERVICE);
    			imm.showInputMethodPicker();
            }
        }
        
    }

}
