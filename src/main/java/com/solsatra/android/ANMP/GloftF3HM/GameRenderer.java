/*
 * Drives native rendering for GameGLSurfaceView. onSurfaceCreated blocks until the view has
 * recorded its size and the display is wider than tall, then runs native init. onDrawFrame
 * renders, sleeps to fill out FRAME_MS, then compares GameController.detectConnected with its last
 * result. From that it sends connect or disconnect flags to native for pads 0 and 2.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Display;

public class GameRenderer implements SurfaceEventListener
{
	public static final boolean	FLAG_ON			= true;
	public static final boolean	FLAG_OFF		= !FLAG_ON;
	public static final int		TARGET_FPS		= 30;
	/**
	 * Integer division: 1000 / 30 = 33 ms, a cap of about 30.3 frames per second.
	 */
	public static final int		FRAME_MS		= 1000 / TARGET_FPS;
	public static int			renderWidth;
	public static int			renderHeight;
	public static Context		context			= null;
	public static boolean		rendering		= false;
	private static int			lastConnectedPad= -1;
	long						frameStartTime	= 0;

	public GameRenderer(Context context) 
	{
		Game.firstFrameRendered = false;
		GameRenderer.context = context;
		
		Display display = Game.instance.getWindowManager().getDefaultDisplay();
		
		// Get device's info				
		renderWidth = display.getWidth();		
		renderHeight= display.getHeight();		
		
		Log.d("GameRenderer.java", "m_iWidth=" + renderWidth);		
		Log.d("GameRenderer.java", "m_iHeight=" + renderHeight);
		
		// Fix for HTC Puccini
		String phoneModel = Build.MODEL.toLowerCase();
		Log.d("GameRenderer.java", "Phone model=" + phoneModel);
		
		// For this one model string, renderHeight is forced to 752 before native init reads it.
		if (phoneModel.indexOf("htc pg09410") != -1)
		{
			renderHeight = 752;
			Log.d("GameRenderer.java", "This phone is HTC Puccini P715A, " +
					"change Device's Hight to "+renderHeight);
		}
	}

	@Override
	public final void onSurfaceCreated()
	{
		Display display = Game.instance.getWindowManager().getDefaultDisplay();
		
		// Polls every 50 ms and only exits once both view sizes are set and the display width is
		// at least its height.
		while (GameGLSurfaceView.viewWidth == -1 
				|| GameGLSurfaceView.viewHeight == -1 
				|| display.getWidth() < display.getHeight())
		{
			try {
				Thread.sleep(50);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
				
		Game.GetPhoneInfo();		
		Game.nativeInit();
		nativeInit(Game.getManufacture(), renderWidth, renderHeight, Game.sdFolderPath);
		GameGLSurfaceView.surfaceReady = true;	
	}

	@Override
	public final void onSurfaceChanged(int nWidth, int nHeight)
	{
		renderWidth = nWidth;
		renderHeight = nHeight;
		nativeResize(renderWidth, renderHeight);		
	}

	@Override
	public final void onDrawFrame() 
	{
		frameStartTime = System.currentTimeMillis();
		// rendering is false only while nativeRender runs.
		rendering = FLAG_OFF;
		GameRenderer.nativeRender();
		rendering = FLAG_ON;
		long actualFrameTime = System.currentTimeMillis() - frameStartTime;		
		// Example: a 20 ms render sleeps 13 ms; a 40 ms render gets a negative delay and does not
		// sleep.
		long delay = FRAME_MS - actualFrameTime;
		if(delay > 0) {
			try {
				Thread.sleep(delay);
			}catch(Exception e) {
			}
		}
		
		if ( ! Game.firstFrameRendered ){
			Game.firstFrameRendered = true;
		}
		
		int padIndex = GameController.detectConnected();
		// Only changes to or from -1 reach native. A direct switch such as 0 to 2 only updates
		// lastConnectedPad, and pad 1 never sends a flag.
		if (lastConnectedPad != padIndex){
			if ( lastConnectedPad == -1){
				if ( padIndex == 0){ //POWERA
					Log.i("j.doe", "GameRenderer - nativeIsMoga(1)");
					Game.nativeIsMoga(1);
					Game.nativeMogaConnected(1);
				} else if ( padIndex == 2){ //ZEUS
					Log.i("j.doe", "GameRenderer - nativeIsSlideEnable(1)");
					Game.nativeIsSlideEnable(1);
				}
			} else if ( padIndex == -1){
				if ( lastConnectedPad == 0){ //POWERA
					Log.i("j.doe", "GameRenderer - nativeIsMoga(0)");
					Game.nativeIsMoga(0);
					Game.nativeMogaConnected(0);
				} else if ( lastConnectedPad == 2){ //ZEUS
					Log.i("j.doe", "GameRenderer - nativeIsSlideEnable(0)");
					Game.nativeIsSlideEnable(0);
				}
			}
			lastConnectedPad = padIndex;
		}
	}
	
	private static native void nativeInit(int nManufacture, int nWidth, int nHeight, String sScreenDirectory);
	private static native void nativeRender();
	private static native void nativeResize(int nWidth, int nHeight);	
	private static native void nativeDone();
}
