/*
 * Sets up the game's GL view: an OpenGL ES 2 config and context, with rendering handed to
 * GameRenderer. onSizeChanged records the view size in static fields, and GameRenderer waits on
 * those before native init. Window focus changes drive native pause and resume and adjust audio,
 * saved input text and ads. ConfigChooser takes the requested colour sizes from the constructor,
 * while its fallback sizes are fixed. swapBuffers presents the current EGL surface unless a frame
 * was marked skipped.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

class GameGLSurfaceView extends GLSurfaceView  {
    public GameGLSurfaceView(Context context) {
        super(context);
        renderer = new GameRenderer(context);
        // Public path: translucent RGBA 8/8/8/8 with at least 16 depth bits and no stencil.
        setupEgl(true, 16, 0);
    }
    
    private GameGLSurfaceView(Context context, boolean translucent, int depth, int stencil) {
        super(context);
        renderer = new GameRenderer(context);
        setupEgl(translucent, depth, stencil);
    }    
    
    private void setupEgl(boolean translucent, int depth, int stencil) {
    	setEGLConfigChooser(true);       
        if (translucent) {
            // The holder format is set before the renderer is attached, matching the alpha-capable
            // config chosen below.
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        setEGLContextFactory(new ContextFactory());
        // Opaque views ask for 5/6/5 with no alpha; depth and stencil minimums pass through
        // unchanged.
        setEGLConfigChooser(translucent ? new ConfigChooser(8, 8, 8, 8, depth, stencil) : new ConfigChooser(5, 6, 5, 0, depth, stencil));
        setRenderer(renderer);
    }
    
    static void checkEglError(String prompt, EGL10 egl) {
        int error;
        // Drains every pending EGL error, logging each in hex, until eglGetError reports
        // EGL_SUCCESS.
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Log.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }  
    
    GameRenderer renderer;
    
    static String  TAG = "GameGLSurfaceView";
    
    /**
     * Both stay -1 until the first onSizeChanged, and GameRenderer.onSurfaceCreated blocks while
     * either is -1.
     */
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
    /**
     * One-shot: the next focus change is ignored entirely and the flag is cleared.
     */
    public static boolean skipFocusChange = false;
    /**
     * Set when focus is lost while ads are allowed, just before the ads are hidden.
     */
    private static boolean pausedForAds   = false;
    
    @Override    
    public void onWindowFocusChanged(boolean hasFocus) {   
    	
    	if(skipFocusChange) { 
    		skipFocusChange = false;
    		return; 
    	}
    	
        audioManager = (AudioManager)Game.instance.getSystemService(Context.AUDIO_SERVICE);                
        GameGLSurfaceView.windowFocused = hasFocus;
        Game.focusState = hasFocus ? 1 : 0;
        if (hasFocus) {
        	Game.resumePending = false;
            nativeResume();            
        	// Music is unmuted only when the ringer is silent or vibrate, but Game.streamMuted is
        	// cleared on every regained focus.
        	if(audioManager.getRingerMode()==AudioManager.RINGER_MODE_SILENT||audioManager.getRingerMode()==AudioManager.RINGER_MODE_VIBRATE) {
        		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        	}
        	Game.streamMuted = false;
        	
        }else{
        	Game.pausePending = false;
            nativePause();
            // The visible input field's text is saved on focus loss.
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
    	// One-shot skip: this call does not swap and clears the flag, so the next call swaps. Any
    	// exception from the swap is ignored.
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

    static class ConfigChooser
      implements EGLConfigChooser
    {
      /**
       * One-element out-parameter reused by every getConfigAttrib call.
       */
      private int[] configValue = new int[1];

      protected int redSize;
      protected int greenSize;
      protected int blueSize;
      protected int alphaSize;
      protected int depthSize;
      protected int stencilSize;
      protected int fallbackRedSize;
      protected int fallbackGreenSize;
      protected int fallbackBlueSize;
      protected int fallbackAlphaSize;
      protected int fallbackDepthSize;
      protected int fallbackStencilSize;

      public ConfigChooser(int r, int g, int b, int a, int depth, int stencil)
      {
        this.redSize = r;
        this.greenSize = g;
        this.blueSize = b;
        this.alphaSize = a;
        this.depthSize = depth;
        this.stencilSize = stencil;
        // Fallback targets are fixed at 5/6/5/0 with 16 depth bits and no stencil, whatever the
        // constructor received.
        this.fallbackRedSize = 5;
        this.fallbackGreenSize = 6;
        this.fallbackBlueSize = 5;
        this.fallbackAlphaSize = 0;
        this.fallbackDepthSize = 16;
        this.fallbackStencilSize = 0;
      }

      @Override
      public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
      {
        int[] numConfig = new int[1];

        // Two-pass query: the first call with a null array only returns the count, used to size
        // the array for the second call.
        egl.eglChooseConfig(display, configSpec, null, 0, numConfig);

        int numConfigs = numConfig[0];

        // Thrown when no config meets even configSpec's minimums.
        if (numConfigs <= 0)
        {
          throw new IllegalArgumentException("No configs match configSpec");
        }

        EGLConfig[] configs = new EGLConfig[numConfigs];
        egl.eglChooseConfig(display, configSpec, configs, numConfigs, numConfig);

        EGLConfig config = chooseBestConfig(egl, display, configs);

        // Null only when no config met the requested depth and stencil. The fallback search may
        // also return null, which is passed back as is.
        if (config == null)
        {
          config = chooseFallbackConfig(egl, display, configs);
        }

        return config;
      }

      private EGLConfig chooseBestConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
      {
        EGLConfig bestConfig = null;
        // Any qualifying config with a difference under 1000 can win, and the strict less-than
        // keeps the first of equal matches. Example: wanting 8/8/8/8, a 5/6/5/0 config scores
        // 3+2+3+8=16.
        int bestDiff = 1000;

        int count = configs.length;

        for (int index = 0; index < count; index++)
        {
          EGLConfig config = configs[index];

          int depth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);

          int stencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);

          if ((depth >= this.depthSize) && (stencil >= this.stencilSize))
          {
            int red = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);

            int green = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);

            int blue = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);

            int alpha = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);

            int diff = Math.abs(red - this.redSize) + Math.abs(green - this.greenSize) + Math.abs(blue - this.blueSize) + Math.abs(alpha - this.alphaSize);

            if (diff < bestDiff)
            {
              bestConfig = config;
              bestDiff = diff;
            }
          }
        }
        return bestConfig;
      }

      private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue)
      {
        // A failed query returns defaultValue, 0 at every call here, so a depth that cannot be
        // read fails any positive depth minimum.
        if (egl.eglGetConfigAttrib(display, config, attribute, this.configValue))
        {
          return this.configValue[0];
        }
        return defaultValue;
      }

      private EGLConfig chooseFallbackConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
      {
        EGLConfig bestConfig = null;
        int bestDiff = 1000;

        int count = configs.length;

        for (int index = 0; index < count; index++)
        {
          EGLConfig config = configs[index];

          int depth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);

          int stencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);

          if ((depth >= this.fallbackDepthSize) && (stencil >= this.fallbackStencilSize))
          {
            int red = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);

            int green = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);

            int blue = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);

            int alpha = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);

            int diff = Math.abs(red - this.fallbackRedSize) + Math.abs(green - this.fallbackGreenSize) + Math.abs(blue - this.fallbackBlueSize) + Math.abs(alpha - this.fallbackAlphaSize);

            if (diff < bestDiff)
            {
              bestConfig = config;
              bestDiff = diff;
            }
          }
        }
        return bestConfig;
      }

      private static int EGL_OPENGL_ES2_BIT = 4;
      /**
       * Requires at least 4 bits per colour channel and ES2-renderable configs. Depth and stencil
       * are not in the spec; they are filtered in chooseBestConfig and chooseFallbackConfig.
       */
      private static int[] configSpec = { EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE };
    }

    static class ContextFactory
      implements EGLContextFactory
    {
      private static int contextClientVersion = 12440;

      @Override
      public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig)
      {
        Log.w(GameGLSurfaceView.TAG, "creating OpenGL ES 2.0 context");

        GameGLSurfaceView.checkEglError("Before eglCreateContext", egl);

        // The attribute key is paired with the value 2, and the list ends with EGL_NONE.
        int[] attribList = { contextClientVersion, 2, EGL10.EGL_NONE };

        // EGL_NO_CONTEXT means the new context shares objects with no other context.
        EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribList);

        GameGLSurfaceView.checkEglError("After eglCreateContext", egl);
        return context;
      }

      @Override
      public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context)
      {
        egl.eglDestroyContext(display, context);
      }
    }
}
