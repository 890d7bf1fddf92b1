package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

final class BackspaceKeyListener implements View.OnKeyListener {
	final Game game;
	
	BackspaceKeyListener(Game owner){
		game = owner;
	}
    /**
     * On Delete, trims the last character from Game.inputField directly, once per press, and
     * consumes the key. Every other key passes through.
     */
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        Log.i("DevTag", "onKeyDown keyCode " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() != KeyEvent.ACTION_DOWN)
                return true;
            String text = Game.inputField.getText().toString();
            int len = text.length();
            // Empty text stays empty, so substring never gets a negative end.
            if (len > 0) {
                len--;
            } else {
                len = 0;
            }
            text = text.substring(0, len);
            Game.inputField.setText(text);
            return true;
        }
        return false;
    }

}
