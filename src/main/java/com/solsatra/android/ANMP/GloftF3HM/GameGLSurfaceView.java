package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

class GameGLSurfaceView extends GLSurfaceView  {
    public GameGLSurfaceView(Context context) {
        super(context);
        renderer = new GameRenderer(context);
        setupEgl(true, 16, 0);
    }
    
    private GameGLSurfaceView(Context context, boolean translucent, int depth, int stencil) {
        super(context);
        renderer = new GameRenderer(context);
        setupEgl(translucent, depth, stencil);
    }    
    
    /**
     * A translucent surface asks for 8 bits per channel with alpha. Otherwise it asks for 5-6-5
     * with no alpha.
     */
    private void setupEgl(boolean translucent, int depth, int stencil) {
    	a(true);       
        if (translucent) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        a(new GameGLSurfaceView$ContextFactory());
        a(translucent ? new GameGLSurfaceView$ConfigChooser(8, 8, 8, 8, depth, stencil) : new GameGLSurfaceView$ConfigChooser(5, 6, 5, 0, depth, stencil));
        a(renderer);
    }
    
    /**
     * Drains every queued EGL error and logs each one, so a later check does not report stale
     * errors.
     */
    static void checkEglError(String prompt, EGL10 egl) {
        int error;
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Log.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }  
    
    GameRenderer renderer;
    
    static String  TAG = "GameGLSurfaceView";
    
    public static int viewWidth = -1;
    public static int viewHeight = -1;
    /** Set by GameRenderer once native init is done. */
    static boolean surfaceReady = false;
    
    public AudioManager audioManager;
    
    @Override    
    public void onSizeChanged(int w, int h , int oldw , int oldh)
    {
      viewWidth = w;
      viewHeight = h;
    }
    
    public static native void nativePause();
    public static native void nativeResume();
    public static boolean skipFocusChange = false;
    private static boolean pausedForAds   = false;
    
    @Override    
    public void onWindowFocusChanged(boolean hasFocus) {   
    	
    	// Ignores exactly one focus event, then clears the flag.
    	if(skipFocusChange) { 
    		skipFocusChange = false;
    		return; 
    	}
    	
        audioManager = (AudioManager)Game.instance.getSystemService(Context.AUDIO_SERVICE);                
        GameGLSurfaceView.a = hasFocus;
        Game.focusState = hasFocus ? 1 : 0;
        if (hasFocus) {
        	Game.resumePending = false;
            nativeResume();            
        	// The music stream is unmuted only when the ringer is silent or vibrate. streamMuted
        	// is cleared in every case.
        	if(audioManager.getRingerMode()==AudioManager.RINGER_MODE_SILENT||audioManager.getRingerMode()==AudioManager.RINGER_MODE_VIBRATE) {
        		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        	}
        	Game.streamMuted = false;
        	
        }else{
        	Game.pausePending = false;
            nativePause();
            // Saves the visible input field's text when focus is lost.
            if (Game.inputField != null && Game.inputField.getVisibility() == View.VISIBLE) {
            	Game.savedInputText = Game.inputField.getText().toString();
            }
            
            if ( Game.adsAllowed != 0 ) {
            	pausedForAds = true;
            	Game.hideAds();
            }
        }        
    }
   
    public static void swapBuffers(){
    	// Skips exactly one swap. An exception thrown by the swap is ignored.
    	if ( Game.frameSkipped ){
    		Log.e("FX", "skip swap");	
    		Game.frameSkipped = false;
    	}else{
    		try{    
    			EGL10 egl = (EGL10)EGLContext.getEGL();
    			egl.eglSwapBuffers(egl.eglGetCurrentDisplay(), egl.eglGetCurrentSurface(EGL10.EGL_READ));        
    		} catch(Exception e){}		
    	}
    }
    
    public static native void nativeUpdateAwardByADS(int id, String adsName);
}
