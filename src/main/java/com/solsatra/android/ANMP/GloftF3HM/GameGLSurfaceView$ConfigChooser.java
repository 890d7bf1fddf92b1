package com.solsatra.android.ANMP.GloftF3HM;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks the config whose colour sizes are closest to the requested ones, among configs that meet
 * the depth and stencil minimums. If none qualify, it retries against 5-6-5-0, depth 16, stencil
 * 0.
 */
class GameGLSurfaceView$ConfigChooser
  implements EGLConfigChooser
{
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

  public GameGLSurfaceView$ConfigChooser(int r, int g, int b, int a, int depth, int stencil)
  {
    this.redSize = r;
    this.greenSize = g;
    this.blueSize = b;
    this.alphaSize = a;
    this.depthSize = depth;
    this.stencilSize = stencil;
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

    // The first call, with a null array, only counts matches. The second call fills the array. The
    // method throws if nothing matches configSpec.
    egl.eglChooseConfig(display, configSpec, null, 0, numConfig);

    int numConfigs = numConfig[0];

    if (numConfigs <= 0)
    {
      throw new IllegalArgumentException("No configs match configSpec");
    }

    EGLConfig[] configs = new EGLConfig[numConfigs];
    egl.eglChooseConfig(display, configSpec, configs, numConfigs, numConfig);

    EGLConfig config = chooseBestConfig(egl, display, configs);

    if (config == null)
    {
      // The fallback can also return null. chooseConfig then returns null.
      config = chooseFallbackConfig(egl, display, configs);
    }

    return config;
  }

  private EGLConfig chooseBestConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
  {
    EGLConfig bestConfig = null;
    int bestDiff = 1000;

    int count = configs.length;

    for (int index = 0; index < count; index++)
    {
      EGLConfig config = configs[index];

      int depth = getConfigAttrib(egl, display, config, 12325, 0);

      int stencil = getConfigAttrib(egl, display, config, 12326, 0);

      if ((depth >= this.depthSize) && (stencil >= this.stencilSize))
      {
        int red = getConfigAttrib(egl, display, config, 12324, 0);

        int green = getConfigAttrib(egl, display, config, 12323, 0);

        int blue = getConfigAttrib(egl, display, config, 12322, 0);

        int alpha = getConfigAttrib(egl, display, config, 12321, 0);

        // Sum of absolute channel differences. For example, a request of 8,8,8,8 against a 5,6,5,0
        // config gives 3+2+3+8=16. The strict < keeps the earliest of equal scores, and the
        // starting value of 1000 lets any eligible config win.
        int diff = Math.abs(red - this.redSize) + Math.abs(green - this.greenSize) + Math.abs(blue - this.blueSize) + Math.abs(alpha - this.alphaSize);

        if (diff < bestDiff)
        {
          bestConfig = config;
          bestDiff = diff;
        }
      }
    }
    // This is null when no config meets the depth and stencil minimums.
    return bestConfig;
  }

  /**
   * configValue is a shared scratch buffer, so concurrent calls on one chooser overwrite each
   * other. An unreadable attribute reads as defaultValue, and 0 fails any nonzero minimum.
   */
  private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue)
  {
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

      int depth = getConfigAttrib(egl, display, config, 12325, 0);

      int stencil = getConfigAttrib(egl, display, config, 12326, 0);

      if ((depth >= this.fallbackDepthSize) && (stencil >= this.fallbackStencilSize))
      {
        int red = getConfigAttrib(egl, display, config, 12324, 0);

        int green = getConfigAttrib(egl, display, config, 12323, 0);

        int blue = getConfigAttrib(egl, display, config, 12322, 0);

        int alpha = getConfigAttrib(egl, display, config, 12321, 0);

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
   * Asks for the codes read as red, green and blue above, each at least 4, plus the ES2 bit. The
   * fallback search uses the same spec.
   */
  private static int[] configSpec = { 12324, 4, 12323, 4, 12322, 4, 12352, EGL_OPENGL_ES2_BIT, 12344 };
}
