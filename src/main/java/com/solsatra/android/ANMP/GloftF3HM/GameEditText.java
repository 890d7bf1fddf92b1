/*
 * Intercepts Enter and Back before the input method sees them, closing the soft keyboard, hiding
 * this field and resetting the game's text-input state.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

final class GameEditText extends EditText
{

	public GameEditText(Context context)
	{
		super(context);
	}

	@Override
	public final boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		// Enter and Back both close the editor, but only Enter passes the text to
		// native code.
		if ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_BACK))
		{
			// Acts only while visible, so a key press after the field has closed does nothing.
			if (getVisibility() == View.VISIBLE)
			{
				Game.inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
				setVisibility(View.GONE);
				if (keyCode == KeyEvent.KEYCODE_ENTER)
				{
					Game.nativeOnEditorEnd(getText().toString());
				}
				// Makes the surface background transparent and clears inputRequested before
				// telling native code the keyboard is hidden.
				Game.glSurfaceView.setBackgroundColor(Color.TRANSPARENT);
				Game.inputRequested = false;
				Game.nativeHideKeyboard();
			}
		}
		// Returning false lets the key event continue its normal dispatch.
		return false;
	}
}
