package com.solsatra.android.ANMP.GloftF3HM;

import android.view.KeyEvent;
import android.widget.TextView;

final class GameEditorActionListener implements TextView.OnEditorActionListener {
	final Game game;

	GameEditorActionListener(Game activity) {
		game = activity;
	}

	@Override
	public final boolean onEditorAction(TextView view,
			int actionId, KeyEvent event) {
		// Acts only while the field is VISIBLE (0). It hides the keyboard, sets the field GONE (8)
		// and hands its text to native code. The action is always consumed.
		if (Game.inputField.getVisibility() == 0) {
			Game.inputMethodManager.hideSoftInputFromWindow(
					Game.inputField.getWindowToken(), 0);
			Game.inputField.setVisibility(8);
			Game.nativeOnEditorEnd(Game.inputField.getText()
					.toString());
			Game.nativeHideKeyboard();
			Game.glSurfaceView.setBackgroundColor(0);
			Game.inputRequested = false;
		}
		return true;
	}
}
