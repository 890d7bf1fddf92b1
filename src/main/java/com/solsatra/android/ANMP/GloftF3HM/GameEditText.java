package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

final class GameEditText extends EditText
{

	public GameEditText(Context paramContext)
	{
		super(paramContext);
	}

	@Override
	public final boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		// 66 is Enter and 4 is Back. Both close the editor, but only Enter passes the text to
		// native code.
		if ((keyCode == 66) || (keyCode == 4))
		{
			if (getVisibility() == View.VISIBLE)
			{
				Game.inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
				setVisibility(View.GONE);
				if (keyCode == 66)
				{
					Game.nativeOnEditorEnd(getText().toString());
				}
				Game.glSurfaceView.setBackgroundColor(0x00000000);
				Game.inputRequested = false;
				Game.nativeHideKeyboard();
			}
		}
		// Always false, so the key still goes on to the IME and normal dispatch.
		return false;
	}
}
