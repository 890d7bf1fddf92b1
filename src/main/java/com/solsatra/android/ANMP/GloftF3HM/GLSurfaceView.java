/*
 * The UI thread's surface callbacks and control methods only set fields on the GLThread object
 * under its lock and call notifyAll; only that thread touches EGL and the listener. It creates the
 * EGL context and window surface before the first frame it may draw, tears both down when paused
 * or when the surface goes away, and recreates both the next time. The listener therefore gets
 * onSurfaceCreated again after every pause and must rebuild its GL state there. Any chooser or
 * factory must be set before setRenderer, which fills in defaults only for those still null.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * A surface view with its own GL thread. The thread makes the EGL context current and calls the
 * SurfaceEventListener, but never swaps: native code swaps through Game.SwapBuffers.
 */
public class GLSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	int eglContextClientVersion;
	/** Window focus. Continuous rendering runs only while it is set. */
	static boolean windowFocused;

	private EGLConfigChooser configChooser;
	private EGLContextFactory contextFactory;
	private final EGLWindowSurfaceFactory windowSurfaceFactory = new DefaultWindowSurfaceFactory((byte) 0);
	private SurfaceEventListener listener;
	private final GLThread thread = new GLThread();

	public GLSurfaceView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public void setEGLConfigChooser(boolean withDepthBuffer) {
		setEGLConfigChooser(new Rgb565Chooser(this, withDepthBuffer));
	}

	public void setEGLConfigChooser(EGLConfigChooser chooser) {
		configChooser = chooser;
	}

	public void setEGLContextFactory(EGLContextFactory factory) {
		contextFactory = factory;
	}

	/** Sets the listener and starts the GL thread, with the defaults for what was not set. */
	public void setRenderer(SurfaceEventListener l) {
		if (configChooser == null)
			configChooser = new Rgb565Chooser(this, true);
		if (contextFactory == null)
			contextFactory = new DefaultContextFactory(this, (byte) 0);
		listener = l;
		// Thread.start throws IllegalThreadStateException on a second call, so setRenderer can be
		// called only once.
		thread.start();
	}

	public void pauseRendering() {
		synchronized (thread) {
			thread.paused = true;
			thread.notifyAll();
		}
	}

	public void resumeRendering() {
		synchronized (thread) {
			thread.paused = false;
			thread.notifyAll();
		}
	}

	/** 0 draws only on requestRefresh, 1 draws continuously. */
	public void setRenderState(int state) {
		synchronized (thread) {
			thread.renderState = state;
			thread.notifyAll();
		}
	}

	/**
	 * Calls made before the next frame merge into one, since refresh is a flag, not a count.
	 */
	public void requestRefresh() {
		synchronized (thread) {
			thread.refresh = true;
			thread.notifyAll();
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		synchronized (thread) {
			thread.hasSurface = true;
			thread.notifyAll();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		synchronized (thread) {
			thread.width = w;
			thread.height = h;
			thread.sizeChanged = true;
			thread.notifyAll();
		}
	}

	/** Returns once the GL thread has let go of the surface. */
	public void surfaceDestroyed(SurfaceHolder holder) {
		synchronized (thread) {
			thread.hasSurface = false;
			thread.notifyAll();
			// The surface must not be used after this callback returns, which is why it waits; an
			// interrupt gives up waiting and returns at once.
			while (!thread.released) {
				try {
					thread.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	private final class GLThread extends Thread {
		boolean paused, hasSurface, sizeChanged, refresh;
		/**
		 * True while no EGL context exists; it starts true so that the first frame creates one.
		 */
		boolean released = true;
		int renderState = 1, width, height;

		@Override
		public void run() {
			EglHelper egl = new EglHelper();
			while (true) {
				boolean created = false, changed;
				int w, h;
				synchronized (this) {
					// width is 0 until the first surfaceChanged, so nothing is drawn before then.
					// In state 0 with a surface and a size, the thread sleeps until requestRefresh
					// sets refresh; in state 1 it also needs windowFocused.
					while (paused || !hasSurface || width == 0 || !(refresh || (renderState == 1 && windowFocused))) {
						// EGL is released only on pause or loss of the surface, not when the
						// thread is merely idle, so an unfocused window keeps its context.
						if ((paused || !hasSurface) && !released) {
							egl.finish();
							released = true;
							notifyAll();
						}
						// The focus flag is set without a notify, so it is polled.
						try {
							wait(100);
						} catch (InterruptedException e) {
							return;
						}
					}
					if (released) {
						released = false;
						created = true;
					}
					// changed is forced true after creation, so onSurfaceChanged always follows
					// onSurfaceCreated with the current size.
					changed = created || sizeChanged;
					sizeChanged = false;
					refresh = false;
					// The size is copied under the lock so that the listener calls below run
					// without holding it, and the UI-thread setters are not blocked during a
					// frame.
					w = width;
					h = height;
				}
				if (created) {
					egl.start();
					listener.onSurfaceCreated();
				}
				if (changed)
					listener.onSurfaceChanged(w, h);
				listener.onDrawFrame();
			}
		}
	}

	private final class EglHelper {
		EGL10 egl;
		EGLDisplay display;
		EGLContext context;
		EGLSurface surface;

		/** Creates the context and the window surface and makes them current on this thread. */
		void start() {
			egl = (EGL10) EGLContext.getEGL();
			display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
			egl.eglInitialize(display, new int[2]);
			EGLConfig config = configChooser.chooseConfig(egl, display);
			context = contextFactory.createContext(egl, display, config);
			surface = windowSurfaceFactory.createWindowSurface(egl, display, config, getHolder());
			// A failure here throws out of run, which ends the GL thread.
			if (!egl.eglMakeCurrent(display, surface, surface, context))
				throw new RuntimeException("eglMakeCurrent failed");
		}

		void finish() {
			// Unbinds the context before destroying it, then terminates the display; start
			// initializes the display again on the next creation.
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			windowSurfaceFactory.destroySurface(egl, display, surface);
			contextFactory.destroyContext(egl, display, context);
			egl.eglTerminate(display);
		}
	}
}
