/*
 * Runs on the handler's thread and ignores the message contents, reading its settings from Game
 * statics instead. The steps run in order: configure the field for the mode, size it from the
 * display density, make it visible, fill its text, then focus it and force the keyboard. Because
 * the state is shared, whoever sends the message must set inputMode, inputMaxLength, inputFlags
 * and savedInputText first.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

/**
 * Sets up Game.inputField from inputMode, inputMaxLength and inputFlags, then brings up the
 * soft keyboard.
 */
final class InputModeHandler extends Handler {
	final Game game;
	
	InputModeHandler(Game owner){
		game = owner;
	}
    public final void handleMessage(Message msg) {
        // ARGB 0x90000000 is black at alpha 0x90 (144 of 255), a partly see-through backdrop.
        Game.glSurfaceView.setBackgroundColor(0x90000000);
        // A mode other than 0, 1 or 3 (for example 2) matches no case, so the input type and
        // filters stay as an earlier message left them.
        switch (Game.inputMode) {
            case 0:
                Game.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                Game.inputField.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(Game.inputMaxLength)
                });
                break;

            case 1:
                // Mode 1 differs from mode 0 only by the password variation, which masks the typed
                // characters.
                Game.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Game.inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Game.inputMaxLength) });
                break;

            case 3:
                Game.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                // Mode 3 takes the same limit as mode 0 but applies it through LengthLimitFilter
                // instead of the framework LengthFilter.
                Game.inputField.setFilters(new LengthLimitFilter[] { new LengthLimitFilter(Game.inputMaxLength) });
                break;
        }

        WindowManager wm = Game.instance.getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int viewHeight = GameGLSurfaceView.viewHeight;

        // Height is a fifth of viewHeight in integer division, then
        // scaled by density. For example, 480 / 5 = 96, and at density 1.5 that gives 144 px.
        Game.inputField.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                               (int) (metrics.density * (viewHeight / 5))));

        Game.inputField.setVisibility(View.VISIBLE);

        // Any non-zero inputFlags value restores savedInputText. Only 0 starts the field empty.
        if (Game.inputFlags == 0) {
            Game.inputField.setText("");
        } else {
            Game.inputField.setText(Game.savedInputText);
        }

        // showSoftInput works on the focused view, so the field has to get focus first.
        Game.inputField.requestFocus();
        Game.inputMethodManager.showSoftInput(Game.inputField, InputMethodManager.SHOW_FORCED);

    }

}
