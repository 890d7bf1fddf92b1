package com.solsatra.android.ANMP.GloftF3HM;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

final class GameEditorActionListener implements TextView.OnEditorActionListener {
	final Game game;

	GameEditorActionListener(Game activity) {
		game = activity;
	}

	@Override
	public final boolean onEditorAction(TextView view,
			int actionId, KeyEvent event) {
		// Acts only while the field is VISIBLE. It hides the keyboard, sets the field GONE
		// and hands its text to native code. The action is always consumed.
		if (Game.inputField.getVisibility() == View.VISIBLE) {
			Game.inputMethodManager.hideSoftInputFromWindow(
					Game.inputField.getWindowToken(), 0);
			Game.inputField.setVisibility(View.GONE);
			Game.nativeOnEditorEnd(Game.inputField.getText()
					.toString());
			Game.nativeHideKeyboard();
			Game.glSurfaceView.setBackgroundColor(Color.TRANSPARENT);
			Game.inputRequested = false;
		}
		return true;
	}
}
