/*
 * WebView subclass whose only change of behaviour is to drop a NullPointerException thrown while
 * handling window focus changes. Every other call goes straight to WebView.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView 
{

	/**
	 * Being private, it leaves only the AttributeSet constructors usable from outside, as
	 * inflation from layout XML uses.
	 */
	private CustomWebView(Context context)
	{
		super(context);
	}
	
	public CustomWebView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	public CustomWebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	// Ignores a NullPointerException the WebView may throw on focus change
	@Override
	public void onWindowFocusChanged (boolean hasWindowFocus)
    {
		try 
		{
			super.onWindowFocusChanged(hasWindowFocus);
		} 
		catch (NullPointerException npe){}

    }
}
